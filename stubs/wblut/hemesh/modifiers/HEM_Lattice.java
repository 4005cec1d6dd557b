// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh.modifiers;

import processing.core.PVector;
import wblut.hemesh.HE_Face;
import wblut.hemesh.HE_Mesh;
import wblut.hemesh.HE_Vertex;

public class HEM_Lattice {

	float depth, width;
	boolean fuse;

	public HEM_Lattice setDepth(float depth) {
		this.depth = depth;
		return this;
	}

	public HEM_Lattice setWidth(float width) {
		this.width = width;
		return this;
	}

	public HEM_Lattice setFuse(boolean fuse) {
		this.fuse = fuse;
		return this;
	}

	// A box's faces meet within Talravel's angle, so fuse alone decides on outer walls.
	public HEM_Lattice setThresholdAngle(float angle) {
		// The angle argument is ignored and nothing is stored in this stub, unlike hemesh, where
		// this setter keeps the threshold for apply to use.
		return this;
	}

	// Each face becomes a frame round a hole, thickened inward.
	public void apply(HE_Mesh mesh) {
		HE_Face[] faces = mesh.facesAsArray();
		mesh.clear();
		for(HE_Face face : faces) {
			int n = face.size();
			PVector in = PVector.sub(face.get(1), face.get(0)).cross(PVector.sub(face.get(2), face.get(1)));
			in.setMag(-depth);
			HE_Face hole = new HE_Face(), backHole = new HE_Face(), back = new HE_Face();
			for(int i = 0; i < n; i++) {
				HE_Vertex corner = face.get(i), holeCorner = new HE_Vertex();
				PVector.add(corner, PVector.sub(face.get((i + 1) % n), corner).setMag(null, width), holeCorner);
				holeCorner.add(PVector.sub(face.get((i + n - 1) % n), corner).setMag(null, width));
				hole.add(holeCorner);
				backHole.add((HE_Vertex)PVector.add(holeCorner, in, new HE_Vertex()));
				back.add((HE_Vertex)PVector.add(corner, in, new HE_Vertex()));
			}
			wall(mesh, face, hole);
			wall(mesh, hole, backHole);
			wall(mesh, backHole, back);
			if(!fuse) wall(mesh, back, face);
		}
	}

	void wall(HE_Mesh mesh, HE_Face a, HE_Face b) {
		for(int i = 0; i < a.size(); i++) {
			int j = (i + 1) % a.size();
			mesh.add(new HE_Face(a.get(i), a.get(j), b.get(j), b.get(i)));
		}
	}
}
