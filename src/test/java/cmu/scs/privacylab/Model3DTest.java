/*
 * Checks that Model3D reads BasicTetrahedron's text without loss, since writing the parsed
 * vertices, lines and faces back with their toString gives the same text. It also checks one table
 * vertex and the bounding box the constructor sets.
 */
package cmu.scs.privacylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Model3DTest {

    // the model text of drawn tables reads back as the same vertices, lines and faces
    @Test
    public void readsBackTheTextThatBasicTetrahedronWrites() throws Exception {
        BasicTetrahedron tetra = new BasicTetrahedron();
        tetra.drawTable(1, 1, 1, 1);
        tetra.drawTablesGivenMarginByRow(0.3);
        String text = tetra.toString();
        // The tiny y value makes sure exponent form is written and read back.
        assertTrue(text.contains("v 0.6087306695894642 1.3877787807814457E-17 0.4243524478543749\n"));

        Model3D md = new Model3D(text);
        String back = "";
        // The round trip holds only if the text lists all vertices, then lines, then faces, each
        // ending in "\n".
        for (Point3D p : md.vertices) back += p + "\n";
        for (Line3D l : md.lines) back += l + "\n";
        for (Face3D f : md.faces) back += f + "\n";
        assertEquals(text, back);

        // the table's box sits around its point, and the box is known once the model is built
        Point3D corner = md.vertices.get(4);
        assertEquals(0.25 * (Math.sqrt(3.0) + 0.5) + 0.0025, corner.x, 1e-12);
        assertEquals(Math.sqrt(3.0) / 8 + 0.0025, corner.z, 1e-12);
        // The delta is 0 because findBB stores floats, so the expected value is cast to float in
        // the same way.
        assertEquals((float) (Math.sqrt(3.0) / 2), md.xmax, 0f);
        assertEquals(-0.5f, md.ymin, 0f);
    }
}
