// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh;

import java.util.ArrayList;
import java.util.Collections;

public class HE_Face extends ArrayList<HE_Vertex> {

	public HE_Face(HE_Vertex... vertices) {
		Collections.addAll(this, vertices);
	}

	public ArrayList<HE_Vertex> vertices() {
		return this;
	}
}
