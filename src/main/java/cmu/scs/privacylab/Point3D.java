/*
 * Holds one model point as three doubles and writes it as the "v" record that Model3D's
 * constructor parses.
 */
package cmu.scs.privacylab;

/**
 * A point of the model, in the coordinates of the tetrahedron
 */
public class Point3D {

    /**
     * The fields are package-private so Matrix3D and Model3D read and build points directly; they
     * default to 0.0.
     */
    double x, y, z;

    /** The origin */
    Point3D() {
    }

    Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public String toString() {
        // One space-separated record starting with "v"; Double.toString writes each coordinate
        // so that Double.parseDouble reads back the same number, exponent form included.
        return "v "+x+" "+y+" "+z;
    }

}
