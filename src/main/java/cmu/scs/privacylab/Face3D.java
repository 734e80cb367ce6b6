/*
 * Holds one polygon face as its own copy of vertex index numbers plus a color name, and prints it
 * as a single text line.
 */
package cmu.scs.privacylab;

public class Face3D {

  // Vertex index array
  int [] vv;

  // face color
  String type;

  // Constructor
  Face3D(int [] vec, String colorName){

    vv = new int [vec.length];
    for(int i = 0; i < vec.length; i++){
      vv[i] = vec[i];
    }

    type = colorName;

  }

  public String toString(){

    // Output looks like "f 5 6 7 8 k" for indices {5,6,7,8} and color "k".
    String buffer = "f";

    for(int i = 0; i < vv.length; i++){
      buffer = buffer + " " + vv[i];
    }

    buffer = buffer + " " + type;

    return buffer;

  }
}
