/*
 * Builds a finely divided cube mesh once, thickens it into a lattice and splits its faces into
 * triangles, then renders it again and again with Sunflow from a moving camera, saving one PNG per
 * frame. setup() prepares the box mesh and also gathers its triangle faces into blank. Each draw()
 * call reads box, flattens its faces into vertex and index arrays, sets lights, shaders and
 * planes, and renders. The float count, kept across draw() calls, sets both the camera position
 * and the output file name, and ends the program once it passes maxCount.
 */
package talravel;

import java.awt.Color;
import java.util.ArrayList;

import org.sunflow.math.Point3;
import org.sunflow.math.Vector3;

import processing.core.PApplet;

import sunflowapiapi.P5SunflowAPIAPI;

import wblut.hemesh.HE_Face;
import wblut.hemesh.HE_Mesh;
import wblut.hemesh.HE_Selection;
import wblut.hemesh.HE_Vertex;
import wblut.hemesh.creators.HEC_Box;
import wblut.hemesh.modifiers.HEM_Lattice;

public class Talravel extends PApplet {

	private static final long serialVersionUID = 1L;
	HE_Selection selection;
	HE_Mesh box;
	HE_Mesh blank;
	int sceneWidth = 640;
	int sceneHeight = 480;
	
	P5SunflowAPIAPI sunflow;
	public void setup() {
		// Passing the renderer class name makes g the Sunflow graphics object, so the cast on the
		// next line depends on this call.
		size(sceneWidth, sceneHeight, "sunflowapiapi.P5SunflowAPIAPI");
		sunflow = (P5SunflowAPIAPI)g;
		// Each side is 200 units with 10 segments, so each side starts as a 10 by 10 grid of
		// quads.
		HEC_Box boxCreator = new HEC_Box(this) .setWidth(200) .setWidthSegments(10) .setHeight(200) .setHeightSegments(10) .setDepth(200) .setDepthSegments(10);
		boxCreator.setCenter(0, 0, 0) .setAxis(1,1,1, 1,1,1);
		box = new HE_Mesh(boxCreator);
		
		HEM_Lattice lattice = new HEM_Lattice() .setDepth(5) .setWidth(5) .setFuse(true) .setThresholdAngle(HALF_PI);
		//This lattice thickens the mesh.
		box.modify(lattice);
		blank = new HE_Mesh(this);
		
		//blank mesh:
		HE_Face[] faces = box.facesAsArray();
		// Set when any face was split, so the pass over the new face list below runs at least once
		// more.
		boolean once_again = false;
		int originalLength = faces.length;
		
		for(int i = 0; i < faces.length; i++)
		{
			ArrayList<HE_Vertex> vertexes = faces[i].vertices();
			if(vertexes.size() > 3)
			{
				box.triSplitFace(faces[i]);
				once_again = true;
				continue;
			}
			else
			{
				// Only faces that are already triangles go into blank; split faces are picked up
				// in later passes.
				blank.add(faces[i]);
			}
		}
		
		int once_count = 0;
		// Repeats until a pass splits nothing; triSplitFace adds new faces to box, and the fresh
		// snapshot picks them up.
		while(once_again)
		{
			faces = box.facesAsArray();
			int previousLength = originalLength;
			originalLength = faces.length;
			once_again = false;
			// Scans from index previousLength-1 onward, so faces before that index in the earlier
			// snapshot are not checked again in this pass.
			for(int i = previousLength-1; i < faces.length; i++)
			{
				ArrayList<HE_Vertex> vertexes = faces[i].vertices();
				if(vertexes.size() > 3)
				{
					box.triSplitFace(faces[i]);
					once_again = true;
					continue;
				}
				else
				{
					blank.add(faces[i]);
				}
			}
			once_count++;
		}
		
		
		smooth();
	}
	
	
	
	/**
	 * Frame counter kept across draw() calls: it starts at 3 and grows by 1 per frame, so frames 3
	 * through 90 are rendered (88 images) before exit.
	 */
	float count = 3;
	float maxCount = 90;
	
	public void draw()
	{
		background(255);
		int vertices_count = 0;
		HE_Face[] faces = box.facesAsArray();
		int nonTriangles = 0;
		// Sizes the arrays from triangle faces only; other faces are reported and left out of the
		// count.
		for(int j = 0; j < faces.length; j++)
		{
			ArrayList<HE_Vertex> vertexes = faces[j].vertices();
			if(vertexes.size() != 3)
			{
				println("oh no");
				++nonTriangles;
				continue;
			}
			else
				vertices_count += vertexes.size();
		}
		 
		// Converts coordinates into scene units: the 200-wide box spans 2 units, so a vertex at
		// x=100 becomes 1.0.
		float scaleFactor = 100.f;
		 
		float[] fvertices = new float[vertices_count * 3];
		// One index per vertex, since each triangle gets its own three vertices rather than
		// sharing them.
		int[] ftriangles = new int[vertices_count];
		int fvertices_count = 0;
		int ftriangle_count = 0;
		 
		// Vertices are written in face order, three floats each, and indices are consecutive, so
		// face k uses vertices 3k, 3k+1 and 3k+2.
		for(int j = 0; j < faces.length; j++)
		{
		  ArrayList<HE_Vertex> vertexes = faces[j].vertices();
		  for(int i = 0; i < vertexes.size(); i++)
		  {
		    HE_Vertex vertex = vertexes.get(i);
		    fvertices[fvertices_count + 0] = vertex.xf() / scaleFactor;
		    fvertices[fvertices_count + 1] = vertex.yf() / scaleFactor;
		    fvertices[fvertices_count + 2] = vertex.zf() / scaleFactor;
		    fvertices_count += 3;
		}
		// a geometry needs to have triangles in the right order
		ftriangles[ftriangle_count + 0] = ftriangle_count + 0;
		ftriangles[ftriangle_count + 1] = ftriangle_count + 1;
		ftriangles[ftriangle_count + 2] = ftriangle_count + 2;
		ftriangle_count += 3;
		 
		}
		 
		int samples = 32;
		sunflow.setWidth(sceneWidth);
		sunflow.setHeight(sceneHeight);
		sunflow.setBackground(255, 255, 255);
		sunflow.setSunSkyLight("sunny");
		sunflow.setPointLight("myPointLight", new Point3(0, 5, 5), new Color(255, 255, 255));
		sunflow.setDirectionalLight("myDirectionalLight", new Point3(-2, 3, 0), new Vector3(0, 0, 0), 3, new Color(1.0f, 0.0f, 0.0f));
		
		// The eye moves linearly with count: at 3 it is (0, 6.83, 5.47) looking at (-0.67, 0, 0);
		// at 90 it is (0, 2, 19) looking at (-20, 0, 0), with y as up.
		camera(0, 0, 7.0f - (5.0f/maxCount) * count , 5 + count * (14.0f / maxCount), - (20.0f / maxCount) * count, 0, 0, 1, 0);
		sunflow.setThinlensCamera("thinLensCamera", 50.0f, (float)sceneWidth / sceneHeight);
		
		sunflow.setAmbientOcclusionShader(new Color(255,255,255), new Color(0,0,0), samples, 1.0f); // black color
		sunflow.drawPlane("ground", new Point3(0, -1.4f, 0), new Vector3(0, 1, 0));
		
		sunflow.setAmbientOcclusionShader(new Color(255,255,255), new Color(255,255,255), samples, 1.0f); // white color
		sunflow.drawPlane("back", new Point3(0, 0, -100), new Vector3(0, 0, 1));
		
		sunflow.setShinyDiffuseShader(new Color(10, 10, 10), 10.0f);
		
		sunflow.drawMesh("hemesh", fvertices, ftriangles);
		
		sunflow.setPathTracingGIEngine(samples);
		// round(count) gives whole-number file names such as SunflowTestRender_box_3.png; the
		// check after the increment stops the program once count passes 90.
		sunflow.render("SunflowTestRender_box_"+(round(count))+".png");
		count+=1.0f;
		if(count > maxCount) exit();
	}

	/**
	 * Starts the sketch by class name so that Processing opens the window and calls setup, then
	 * draw.
	 */
	public static void main(String[] args) {
		PApplet.main(new String[]{Talravel.class.getName()});
	}
	
	
}
