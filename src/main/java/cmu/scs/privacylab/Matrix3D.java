/*
 * Holds an affine transform as a 3x4 array and adds each new step after the steps it already
 * holds. translate and scale work on the array directly. rot builds a separate rotation and passes
 * it to mult, which multiplies it onto the left. transform then maps a Point3D through all the
 * steps at once.
 */
package cmu.scs.privacylab;

/**
 * A 3D affine transform. Each call puts its transform after those already in the matrix, so
 * unit, translate, rotate, scale applies them to a point in that order.
 */
class Matrix3D {

    // rows x, y, z: three coefficients, then the offset
    double[][] m = new double[3][4];

    Matrix3D() {
        unit();
    }

    /** Resets to the identity */
    void unit() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Only the diagonal of the 3x3 part is 1; column 3 is never equal to a row index
                // below 3, so the offset starts at zero.
                m[i][j] = (i == j) ? 1.0 : 0.0;
            }
        }
    }

    void translate(double x, double y, double z) {
        // transform adds the offset last, so adding to it moves the point after every earlier
        // step.
        m[0][3] += x;
        m[1][3] += y;
        m[2][3] += z;
    }

    void scale(double xf, double yf, double zf) {
        // j runs up to 4 so the offset is scaled too, which makes the scale act on the point after
        // it has been moved: translate(1,0,0) then scale(2,1,1) sends the origin to x=2.
        for (int j = 0; j < 4; j++) {
            m[0][j] *= xf;
            m[1][j] *= yf;
            m[2][j] *= zf;
        }
    }

    /** Rotates about x by theta degrees */
    void xrot(double theta) {
        rot(theta, 1, 2);
    }

    /** Rotates about y by theta degrees */
    void yrot(double theta) {
        rot(theta, 2, 0);
    }

    // rotation in the plane of axes a and b, from a towards b
    private void rot(double theta, int a, int b) {
        Matrix3D r = new Matrix3D();
        double t = Math.toRadians(theta);
        // With a=1 and b=2, xrot(90) sends (0,1,0) to about (0,0,1), because row b gets sin in
        // column a.
        r.m[a][a] = Math.cos(t);
        r.m[b][b] = Math.cos(t);
        r.m[b][a] = Math.sin(t);
        r.m[a][b] = -Math.sin(t);
        mult(r);
    }

    /** Puts rhs after this transform */
    void mult(Matrix3D rhs) {
        // The product goes into a new array, so the loops read the old m unchanged while they
        // write; the result is rhs times m.
        double[][] r = new double[3][4];
        for (int i = 0; i < 3; i++) {
            // The offset of rhs starts column 3, and the k loop then adds rhs's linear part
            // applied to m's offset.
            r[i][3] = rhs.m[i][3];
            for (int j = 0; j < 4; j++) {
                for (int k = 0; k < 3; k++) {
                    r[i][j] += rhs.m[i][k] * m[k][j];
                }
            }
        }
        // m now refers to the new array, and any earlier reference to the old array keeps the old
        // values.
        m = r;
    }

    /** The point p under this transform */
    Point3D transform(Point3D p) {
        double[] v = new double[3];
        for (int i = 0; i < 3; i++) {
            // Row i gives coordinate i: three coefficients times x, y and z, then the offset.
            v[i] = m[i][0]*p.x + m[i][1]*p.y + m[i][2]*p.z + m[i][3];
        }
        return new Point3D(v[0], v[1], v[2]);
    }

}
