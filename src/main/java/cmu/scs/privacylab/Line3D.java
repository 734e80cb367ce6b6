package cmu.scs.privacylab;

/**
 * A class that supplies a line that can be drawn with the picture
 */
public class Line3D {

    // end point indices of the line and its color name
    int from, to;
    String type;
    
    /**
     * Constructor for a line object
     * @param from the starting point
     * @param to the ending point
     * @param typ the color of the line
     */
    Line3D(int from, int to, String typ) {
    	this.from = from;
    	this.to = to;
    	this.type = typ;
    }

    public String toString() {
        // One space-separated record starting with "l"; for example, from 0, to 3, type "red"
        // gives "l 0 3 red".
        return "l "+from+" "+to+" "+type;
    }

}
