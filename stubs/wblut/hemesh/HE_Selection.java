// Stand-in for hemesh, written from Talravel's calls.
package wblut.hemesh;

public class HE_Selection {
}
