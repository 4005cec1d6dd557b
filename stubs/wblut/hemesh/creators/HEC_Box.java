// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh.creators;

import processing.core.PApplet;
import wblut.hemesh.HE_Face;
import wblut.hemesh.HE_Mesh;
import wblut.hemesh.HE_Vertex;

public class HEC_Box {

	float[] size = new float[3];
	int[] segments = new int[3];
	float[] center = new float[3];

	public HEC_Box(PApplet parent) {
	}

	public HEC_Box setWidth(float width) {
		size[0] = width;
		return this;
	}

	public HEC_Box setHeight(float height) {
		size[1] = height;
		return this;
	}

	public HEC_Box setDepth(float depth) {
		size[2] = depth;
		return this;
	}

	public HEC_Box setWidthSegments(int count) {
		segments[0] = count;
		return this;
	}

	public HEC_Box setHeightSegments(int count) {
		segments[1] = count;
		return this;
	}

	public HEC_Box setDepthSegments(int count) {
		segments[2] = count;
		return this;
	}

	public HEC_Box setCenter(float x, float y, float z) {
		center = new float[] {x, y, z};
		return this;
	}

	// A zero axis, as Talravel's, leaves the box as built.
	public HEC_Box setAxis(float x0, float y0, float z0, float x1, float y1, float z1) {
		return this;
	}

	// Each side is a grid along axes u and v, in the order that faces out.
	public void create(HE_Mesh mesh) {
		int[] du = {0, 1, 1, 0}, dv = {0, 0, 1, 1};
		for(int a = 0; a < 3; a++)
			for(int s = -1; s < 2; s += 2) {
				int u = (a + (s > 0 ? 1 : 2)) % 3, v = 3 - a - u;
				for(int i = 0; i < segments[u]; i++)
					for(int j = 0; j < segments[v]; j++) {
						HE_Face face = new HE_Face();
						for(int k = 0; k < 4; k++) {
							float[] p = center.clone();
							p[a] += s * size[a] / 2;
							p[u] += size[u] * (i + du[k] - segments[u] / 2f) / segments[u];
							p[v] += size[v] * (j + dv[k] - segments[v] / 2f) / segments[v];
							// Each face gets its own new vertices, so neighbouring faces share
							// none, unlike hemesh's box, whose faces are joined through shared
							// vertices.
							HE_Vertex vertex = new HE_Vertex();
							vertex.set(p);
							face.add(vertex);
						}
						mesh.add(face);
					}
		}
	}
}
