/*
 * Tunes the shared flower engine for poppies. It registers its own settings and helper before the
 * base start, and sets sway and slide values after the base init. The ground angle sets the grass
 * row count, which is kept in a field and in s and copied into s on each draw.
 */
package com.fenrovo.poppies;

import android.content.Context;

import com.fenrovo.flowers.FlowerEngine;
import com.fenrovo.flowers.Grass;
import com.fenrovo.opengl.Plane;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends FlowerEngine {

	@Override
	public void start(Context context) {

		registerSettings(new FinalSettings(context));
		registerHelper(new FinalHelper(context));
		
		super.start(context);
	}
	
	@Override
	public void init(GL10 gl) {
		// Returns early once initialized, so the tuned values are applied only on the first pass.
		if (initialized) {
			return;
		}
		
		super.init(gl);

		s.swayLevel = 15;
		maxHorizonLevel = 0.5f;
		flowerSlideSpeed = 0.02f;

	}

	@Override
	public void draw(GL10 gl) {
		s.grassRowCount = grassRowCount;


		super.draw(gl);
	}


	
	/*===========================================================================================
	 * settings
	 *===========================================================================================*/

	@Override
	public void checkChangedSettings(GL10 gl) {
		super.checkChangedSettings(gl);
	}
	
	@Override
	public void setGroundAngle() {
		super.setGroundAngle();

		if (s.groundAngle > 20) {
			// An angle of 45 gives 9 rows; 15 gives 2 and 10 gives 1.
			grassRowCount = s.groundAngle / 5;
		}
		else if (s.groundAngle > 10) {
			grassRowCount = 2;
		}
		else {
			grassRowCount = 1;
		}
		s.grassRowCount = grassRowCount;

		plantGrass();
	}


	/*===========================================================================================
	 * user interaction events
	 *===========================================================================================*/
	@Override
	public void doubleTap(float x, float y) {
		rearrangeFlowers();
	}



	@Override
	public void setFlowerSize() {
		super.setFlowerSize();

		for (Plane p : drawables.getPlanes(Grass.class)) {

			int newSize = s.flowerSize;

			// Sizes from 30 to 40 leave grass unchanged; others are clamped to 35..50, so 20
			// becomes 35 and 80 becomes 50.
			if (newSize <= 40 && newSize >= 30) {
				continue;
			}

			if (newSize > 50) {
				newSize = 50;
			}

			if (newSize < 35) {
				newSize = 35;
			}

			// At size 50 the width is origWidth*0.5 + origWidth*4*0.5, which is 2.5 times the
			// original.
			p.setSize(p.origWidth*0.5f + p.origWidth*4 * (newSize/100.0f),
					p.origHeight*0.5f + p.origHeight*4 * (newSize/100.0f));
			plantGrass();
		}
	}

}
