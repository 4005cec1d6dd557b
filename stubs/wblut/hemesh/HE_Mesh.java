// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh;

import java.util.ArrayList;

import processing.core.PApplet;
import wblut.hemesh.creators.HEC_Box;
import wblut.hemesh.modifiers.HEM_Lattice;

public class HE_Mesh extends ArrayList<HE_Face> {

	public HE_Mesh(PApplet parent) {
	}

	public HE_Mesh(HEC_Box creator) {
		creator.create(this);
	}

	public HE_Face[] facesAsArray() {
		return toArray(new HE_Face[0]);
	}

	public void modify(HEM_Lattice modifier) {
		modifier.apply(this);
	}

	// A fan: the face keeps one triangle, the rest go to the end.
	public void triSplitFace(HE_Face face) {
		while(face.size() > 3) {
			add(new HE_Face(face.get(0), face.remove(1), face.get(1)));
		}
	}
}
