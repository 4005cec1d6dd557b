// Stand-in for P5SunflowAPIAPI: hands the scene to Sunflow, where parameters go with the next declaration.
package sunflowapiapi;

import java.awt.Color;

import org.sunflow.SunflowAPI;
import org.sunflow.core.display.FileDisplay;
import org.sunflow.math.Matrix4;
import org.sunflow.math.Point3;
import org.sunflow.math.Vector3;

import processing.core.PGraphicsJava2D;

public class P5SunflowAPIAPI extends PGraphicsJava2D {

	SunflowAPI api = new SunflowAPI();
	int shaderCount;

	public void camera(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
		api.parameter("transform", Matrix4.lookAt(new Point3(eyeX, eyeY, eyeZ), new Point3(centerX, centerY, centerZ), new Vector3(upX, upY, upZ)));
	}

	public void setWidth(int width) {
		api.parameter("resolutionX", width);
		api.options(SunflowAPI.DEFAULT_OPTIONS);
	}

	public void setHeight(int height) {
		api.parameter("resolutionY", height);
		api.options(SunflowAPI.DEFAULT_OPTIONS);
	}

	public void setBackground(int r, int g, int b) {
		colorParameter("color", new Color(r, g, b));
		declareShader("constant");
		declareInstance("background", "background");
	}

	public void setSunSkyLight(String name) {
		api.light(name, "sunsky");
	}

	public void setPointLight(String name, Point3 center, Color power) {
		api.parameter("center", center);
		colorParameter("power", power);
		api.light(name, "point");
	}

	public void setDirectionalLight(String name, Point3 source, Vector3 dir, float radius, Color radiance) {
		api.parameter("source", source);
		api.parameter("dir", dir);
		api.parameter("radius", radius);
		colorParameter("radiance", radiance);
		api.light(name, "directional");
	}

	public void setThinlensCamera(String name, float fov, float aspect) {
		api.parameter("fov", fov);
		api.parameter("aspect", aspect);
		api.camera(name, "thinlens");
		api.parameter("camera", name);
		api.options(SunflowAPI.DEFAULT_OPTIONS);
	}

	public void setAmbientOcclusionShader(Color bright, Color dark, int samples, float distance) {
		colorParameter("bright", bright);
		colorParameter("dark", dark);
		api.parameter("samples", samples);
		api.parameter("maxdist", distance);
		declareShader("ambient_occlusion");
	}

	public void setShinyDiffuseShader(Color diffuse, float shininess) {
		colorParameter("diffuse", diffuse);
		api.parameter("shiny", shininess);
		declareShader("shiny_diffuse");
	}

	public void drawPlane(String name, Point3 center, Vector3 normal) {
		api.parameter("center", center);
		api.parameter("normal", normal);
		declareInstance(name, "plane");
	}

	public void drawMesh(String name, float[] vertices, int[] triangles) {
		api.parameter("points", "point", "vertex", vertices);
		api.parameter("triangles", triangles);
		declareInstance(name, "triangle_mesh");
	}

	public void setPathTracingGIEngine(int samples) {
		api.parameter("gi.engine", "path");
		api.parameter("gi.path.samples", samples);
		api.options(SunflowAPI.DEFAULT_OPTIONS);
	}

	public void render(String fileName) {
		api.render(SunflowAPI.DEFAULT_OPTIONS, new FileDisplay(fileName));
		api.reset();
	}

	void colorParameter(String name, Color color) {
		api.parameter(name, null, color.getRGBColorComponents(null));
	}

	void declareShader(String type) {
		api.shader("shader" + ++shaderCount, type);
	}

	void declareInstance(String name, String type) {
		api.geometry(name, type);
		api.parameter("shaders", "shader" + shaderCount);
		api.instance(name + ".instance", name);
	}
}
