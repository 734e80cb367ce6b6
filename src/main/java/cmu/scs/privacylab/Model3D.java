/*
 * Builds vertex, line and face lists from model text, finds their bounding box, and paints them
 * through mat. The constructor reads the records in order. paint maps every vertex through mat
 * into tvert once and draws lines and face outlines using only the x and y of those points.
 * transformed is the cache flag, so code that changes mat must clear it before the next paint can
 * show the change. Line and face indices are 1-based positions in vertices and therefore in tvert.
 */
package cmu.scs.privacylab;

import java.awt.Color;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * The model a Picture draws, read from the text that BasicTetrahedron.toString writes: "v x y z"
 * vertex records, then "l from to type" lines and "f i j k l type" faces that name the vertices
 * by 1-based position.
 */
class Model3D {

    ArrayList<Point3D> vertices = new ArrayList<Point3D>();
    ArrayList<Line3D> lines = new ArrayList<Line3D>();
    ArrayList<Face3D> faces = new ArrayList<Face3D>();

    // vertices under mat, set by paint while transformed is false
    ArrayList<Point3D> tvert = new ArrayList<Point3D>();
    boolean transformed;
    Matrix3D mat = new Matrix3D();

    // bounding box
    float xmin, xmax, ymin, ymax, zmin, zmax;

    Model3D(String text) throws IOException {
        BufferedReader in = new BufferedReader(new StringReader(text));
        String record;
        while ((record = in.readLine()) != null) {
            // trim then whitespace split; a blank line gives a single empty word, which the last
            // branch lets through.
            String[] w = record.trim().split("\\s+");
            if (w[0].equals("v")) {
                // A record with too few fields throws ArrayIndexOutOfBoundsException and a bad
                // number throws NumberFormatException, not IOException.
                vertices.add(new Point3D(Double.parseDouble(w[1]), Double.parseDouble(w[2]),
                        Double.parseDouble(w[3])));
            } else if (w[0].equals("l")) {
                // from and to are not checked against the vertex count here; an index out of range
                // only fails when paint looks it up.
                lines.add(new Line3D(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w[3]));
            } else if (w[0].equals("f")) {
                // Every word between the tag and the last one is a vertex index, so faces may have
                // any size: "f 1 2 3 4 r" gives vv {1,2,3,4} and type r.
                int[] vv = new int[w.length - 2];
                for (int i = 0; i < vv.length; i++) {
                    vv[i] = Integer.parseInt(w[i + 1]);
                }
                faces.add(new Face3D(vv, w[w.length - 1]));
            } else if (!w[0].equals("")) {
                throw new IOException("unknown record: " + record);
            }
        }
        // The box is known once the model is built, so Picture's draw methods can paint a new
        // model centred like the last one without calling findBB.
        findBB();
    }

    /** Finds the bounding box of the vertices; NaN coordinates are passed over */
    void findBB() {
        // An empty model leaves the box at its earlier values, which are zero in a new model.
        if (vertices.isEmpty()) return;
        Point3D p = vertices.get(0);
        // The box is kept as floats, so the bounds are float-rounded copies of the double
        // coordinates.
        xmin = xmax = (float) p.x;
        ymin = ymax = (float) p.y;
        zmin = zmax = (float) p.z;
        for (int i = 1; i < vertices.size(); i++) {
            p = vertices.get(i);
            // Comparisons with NaN are false, so a NaN coordinate after the first vertex never
            // moves the box.
            if (p.x < xmin) xmin = (float) p.x;
            if (p.x > xmax) xmax = (float) p.x;
            if (p.y < ymin) ymin = (float) p.y;
            if (p.y > ymax) ymax = (float) p.y;
            if (p.z < zmin) zmin = (float) p.z;
            if (p.z > zmax) zmax = (float) p.z;
        }
    }

    /** Draws every line and face in its colour */
    void paint(Graphics g) {
        // tvert is rebuilt only while transformed is false; after that, paint reuses the same
        // screen points.
        if (!transformed) {
            tvert.clear();
            for (Point3D p : vertices) {
                tvert.add(mat.transform(p));
            }
            transformed = true;
        }
        for (Line3D l : lines) {
            // The 1-based index of the record minus one is the position in tvert.
            Point3D a = tvert.get(l.from - 1);
            Point3D b = tvert.get(l.to - 1);
            g.setColor(color(l.type));
            // z is dropped, and the int cast truncates toward zero.
            g.drawLine((int) a.x, (int) a.y, (int) b.x, (int) b.y);
        }
        for (Face3D f : faces) {
            int[] xs = new int[f.vv.length];
            int[] ys = new int[f.vv.length];
            for (int i = 0; i < f.vv.length; i++) {
                Point3D p = tvert.get(f.vv[i] - 1);
                xs[i] = (int) p.x;
                ys[i] = (int) p.y;
            }
            g.setColor(color(f.type));
            // drawPolygon also draws the closing edge from the last vertex back to the first, and
            // it draws only the outline.
            g.drawPolygon(xs, ys, xs.length);
        }
    }

    // the colour tags of the command line: k black, r red, b blue, g green
    static Color color(String type) {
        // Tags are compared exactly, so every tag other than r, b and g, not only k, gives black.
        if (type.equals("r")) return Color.red;
        if (type.equals("b")) return Color.blue;
        if (type.equals("g")) return Color.green;
        return Color.black;
    }

}
