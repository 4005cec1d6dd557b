// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh;

import processing.core.PVector;

public class HE_Vertex extends PVector {

	public float xf() {
		return x;
	}

	public float yf() {
		return y;
	}

	public float zf() {
		return z;
	}
}
