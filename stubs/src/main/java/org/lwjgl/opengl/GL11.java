// Stand-in for the renderer's interface (no OpenGL context here): the calls the mods make, keeping only
// the matrix depth and the lists called.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {

	public static final int GL_LIGHTING = 0x0B50;
	public static final int GL_COMPILE = 0x1300;

	public static int matrixDepth;
	public static final List<Integer> calledLists = new ArrayList<>();

	public static void glColor4f(float red, float green, float blue, float alpha) {
	}

	public static void glPushMatrix() {
		matrixDepth++;
	}

	public static void glPopMatrix() {
		matrixDepth--;
	}

	public static void glTranslatef(float x, float y, float z) {
	}

	public static void glEnable(int cap) {
	}

	public static void glDisable(int cap) {
	}

	public static void glNewList(int list, int mode) {
	}

	public static void glEndList() {
	}

	public static void glCallList(int list) {
		calledLists.add(list);
	}
}
