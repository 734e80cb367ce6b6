package cmu.scs.privacylab;

import java.awt.Canvas;
import java.awt.Graphics;
import java.io.IOException;

/**
 * A Picture object contains a picture that can be manipulated by the
 * view of that picture.
 */
class Picture extends Canvas {

    /** The 3D model of the picture. */
    Model3D md;

    /**
     * This lets the program know if the picture has been painted.
     */
    boolean painted = true;

    /** The scale of the picture. */
    float xfac;
    int prevx, prevy;
    float xtheta, ytheta;

    /**
     * Enlarges the fitted size by 10 percent. Together with the 0.7 factor in updatePic, the model
     * spans 0.77 of the smaller canvas dimension.
     */
    float scalefudge = 1.1f;
    Matrix3D amat = new Matrix3D();
    Matrix3D tmat = new Matrix3D();
    BasicTetrahedron tetra3D  = null;
    String message = null;

    /** Because we use a canvas, this manages the drawing parts. */
    public Picture() {
    	// md and message both start null, so paint draws nothing until a model is built.
    	tetra3D = new BasicTetrahedron();
	// Sets the starting orientation. amat holds the view rotation that paint applies on every
	// redraw.
	amat.yrot(0.0);
    amat.xrot(100.0);
    }

    /** Draws the model, or an error message if the model could not be built. */
    public void paint(Graphics g) {
    	// The matrix is rebuilt from unit on every paint so transforms do not pile up. The order
    	// is: center the bounding box at the origin, rotate, scale, then move to the canvas
    	// center. Y is scaled by -xfac because AWT's y axis points down.
    	if (md != null) {
            // Scale the model to the viewing area
            // set to center at origin
        	md.mat.unit();
                md.mat.translate( -(md.xmin+md.xmax)/2.0f,
                            -(md.ymin+md.ymax)/2.0f, -(md.zmin+md.zmax)/2.0f);

            md.mat.mult(amat);
                    // scale to standard size
                    md.mat.scale(xfac,-xfac, 16.0f*xfac/getSize().width);
                    // move to center of drawing region
                    md.mat.translate( getSize().width/2, getSize().height/2, 8.0f);
                    md.transformed = false;  // view changed
                    md.paint(g);       // finally, draw the thing.
                    // Wakes any thread waiting on this Picture's monitor for a paint to finish.
                    setPainted();
        	} else if (message!=null) {
                g.drawString("Error in model:", 3, 20);
                g.drawString(message, 10, 40);
        	}
    }

    /**
     * Rebuilds the model from the current tetrahedron and recomputes the
     * scale factor so that it fits the viewing area.
     */
    public void updatePic() {

        try {
            // Lowers the calling thread's priority, and the priority is never restored afterwards.
            Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
            Model3D m = new Model3D(tetra3D.toString());
            // md is assigned before findBB runs; if findBB throws, the catch block resets md to
            // null.
            md = m;
            md.findBB(); // record dimensions of bounding box

            // Scale the model to the viewing area
        // Determine how to scale the model.
        float xw = m.xmax-m.xmin;
        float yw = m.ymax-m.ymin;
        float zw = m.zmax-m.zmin;
        float xscale, yscale;
        // make the scale factor the larger of the x, y, z widths
        if (yw>xw) xw = yw;
        if (zw>xw) xw = zw;
        xscale = (super.getSize().width)/xw;
        yscale = (super.getSize().height)/xw;
        // Example: on a 400x300 canvas with widest extent 2, xscale is 200 and yscale is 150, so
        // xfac = 150*0.77 = 115.5.
        xfac = (xscale<yscale ? xscale : yscale)*0.7f*scalefudge;
        }
        catch (Exception e) {
        // Keeps the error text so paint can show it instead of the model.
        md = null;
        message = e.toString();
        }

        // Force a redraw.
        repaint();
    }

    /** Marks the canvas as painted and wakes up any waiting threads. */
    private synchronized void setPainted() {
    	painted = true;
    	notifyAll();
    }


    /** draws a 2x2 table in tetra3D and rebuilds the model */
    public void drawTable(double p11, double p12, double p21, double p22) {
    	// Changes tetra3D first, then rebuilds the model from all of its text. On IOException md
    	// keeps the previous model. Unlike updatePic, this path does not call findBB or recompute
    	// xfac.
    	tetra3D.drawTable(p11, p12, p21, p22);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);

        } catch (IOException ioe) {

        }
        repaint();
    }

	/** calls the appropriate routine in tetra3D */
	public void drawSurfaceOfIndependence() {
		tetra3D.drawSurfaceOfIndependence();
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawSurfaceOfIndependence


	/** calls the appropriate routine in tetra3D */
	public void drawIndependenceRulingGivenColumn(double n1_, double n2_) {
		tetra3D.drawIndependenceRulingGivenColumn(n1_, n2_);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawIndependenceRulingGivenColumn

	/** calls the appropriate routine in tetra3D */
	public void drawIndependenceRulingGivenRow(double n_1, double n_2) {
		tetra3D.drawIndependenceRulingGivenRow(n_1, n_2);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawIndependenceRulingGivenRow

	/** calls the appropriate routine in tetra3D */
	public void drawSurfaceOfAssociation(double alpha) {
		tetra3D.drawSurfaceOfAssociation(alpha);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawSurfaceOfAssociation


	/** calls the appropriate routine in tetra3D */
	public void drawSurfaceOfAssociationByRow(double alpha) {
		tetra3D.drawSurfaceOfAssociationByRow(alpha);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawSurfaceOfAssociationByRow



	/** calls the appropriate routine in tetra3D */
	public void drawSurfaceOfAssociationByCol(double alpha) {
		tetra3D.drawSurfaceOfAssociationByCol(alpha);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawSurfaceOfAssociationByCol




	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenMarginByRow(double s) {
		tetra3D.drawTablesGivenMarginByRow(s);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenMarginByRow


	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenMarginByCol(double t) {
		tetra3D.drawTablesGivenMarginByCol(t);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenMarginByCol

	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenMarginAndAlphaByRow(double s, double alpha) {
		tetra3D.drawTablesGivenMarginAndAlphaByRow(s, alpha);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenMarginAndAlphaByRow


	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenMarginAndAlphaByCol(double t, double alpha) {
		tetra3D.drawTablesGivenMarginAndAlphaByCol(t, alpha);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenMarginAndAlphaByCol


	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenConditionalByRow(double n11, double n12, double n21, double n22) {
		tetra3D.drawTablesGivenConditionalByRow(n11, n12, n21, n22);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenConditionalByRow

	/** calls the appropriate routine in tetra3D */
	public void drawTablesGivenConditionalByCol(double n11, double n12, double n21, double n22) {
		tetra3D.drawTablesGivenConditionalByCol(n11, n12, n21, n22);
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // drawTablesGivenConditionalByCol


	/** calls the appropriate routine in tetra3D */
	public void setNumRulings(double n) {
		// Only passes the value on; the model is not rebuilt and the canvas is not repainted.
		tetra3D.setNumRulings(n);
	} // setNumRulings

	/** clears the screen, restarting a new tetrahedron */
	public void restart() {
		// Drops everything drawn so far. amat is kept, so the current view rotation carries over.
		tetra3D = new BasicTetrahedron();
        String text = tetra3D.toString();
        try {
            md = new Model3D(text);
        }
        catch (IOException ioe) {

        }
        repaint();
	} // restart



}
