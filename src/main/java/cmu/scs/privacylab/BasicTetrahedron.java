package cmu.scs.privacylab;

import java.util.ArrayList;
import java.util.Iterator;

// Tetrahedron constructs the model of a 3D tetrahedron
public class BasicTetrahedron {

  // tetrahedron vertices
  private Point3D A1 = new Point3D();
  /**
   * A2 and A3 lie in the z = 0 plane and A4 has y = 0, so the coordinate formulas below drop those
   * terms. They weight only A2 to A4, which means they treat A1 as the origin.
   */
  private Point3D A2 = new Point3D(Math.sqrt(3.0)/2.0, 0.5,0);
  private Point3D A3 = new Point3D(Math.sqrt(3.0)/2.0, -0.5,0);
  private Point3D A4 = new Point3D( 0.5, 0, Math.sqrt(3.0)/2.0);

  // An ArrayList that contain the vertices (of type Point3D)
  private ArrayList vertices =new ArrayList();

  // An ArrayList that contain the line segments (of type Line3D)
  private ArrayList lines =new ArrayList();

  // An ArrayList that contain the polygon faces (of type Face3D)
  private ArrayList faces =new ArrayList();

  // Number of rulings
  private Double NR;

  // Constructor
  BasicTetrahedron(){

    // Initialize the vertices, lines and faces ArrayLists
    vertices.add(A1);
    vertices.add(A2);
    vertices.add(A3);
    vertices.add(A4);

    // Add vertex indices to lines
    lines.add(new Line3D(1,2,"k"));
    // Line3D takes 1-based positions in vertices, so A1 is 1 and A4 is 4. The six pairs are every
    // edge of the tetrahedron.
    lines.add(new Line3D(1,3,"k"));
    lines.add(new Line3D(2,3,"k"));

    lines.add(new Line3D(1,4,"k"));
    lines.add(new Line3D(2,4,"k"));
    lines.add(new Line3D(3,4,"k"));

    // Every ruling and grid method reads NR when it is called, so a later change affects only
    // later calls.
    NR = 10.0;


  }

  // toString
  public String toString(){

    // Vertices are printed first, in list order, so the 1-based indices in the line and face
    // entries that follow can be resolved against them.
    String buffer = "";

    Point3D pt;
    Iterator vertexIterator = vertices.iterator();
    while (vertexIterator.hasNext()){
      pt = (Point3D) vertexIterator.next();
      buffer += (pt.toString()+"\n");
    }

    Line3D ln;
    Iterator lineIterator = lines.iterator();
    while (lineIterator.hasNext()){
      ln = (Line3D) lineIterator.next();
      buffer += (ln.toString()+ "\n");
    }

    // Print contents of the face
    Face3D f;
    Iterator faceIterator = faces.iterator();
    while (faceIterator.hasNext()){
      f = (Face3D) faceIterator.next();
      buffer += (f.toString() + "\n");

    }


    return buffer;
  };


  // drawTable(double n11, double n12, double n21, double n22)
  // draws a cube (composed of vertices (points), edges (lines), and faces)
  // around the centroid of the representation of a contingency table
  public void drawTable(double n11, double n12, double n21, double n22){

    String color = Tetrahedron3D.getColor();

    // smallHalfLength
    double D = 0.0025;

    // number of points currently in the vertices ArrayList
    int vNum = vertices.size();

    // centroid of a contingency table
    double total  = n11+n12+n21+n22;
    // p11 needs no term because A1 is treated as the origin. A zero total makes every share NaN.
    double p12 = n12/total;
    double p21 = n21/total;
    double p22 = n22/total;

    // For example, counts 1,1,1,1 give shares of 0.25, so x = 0.25*(0.866+0.866+0.5) ≈ 0.558, y =
    // 0 and z ≈ 0.217.
    double x = p12*A2.x + p21*A3.x + p22*A4.x ;
    double y = p12*A2.y + p21*A3.y;
    double z = p22*A4.z;


    // draw small cube around the given point
    // 1-4 are the vertices of the top 4 of the box
    // 5-8 are the vertices of the bottom 4 of the box
    vertices.add( new Point3D(x + D, y  + D, z + D));
    vertices.add( new Point3D(x - D, y  + D, z + D));
    vertices.add( new Point3D(x - D, y  - D, z + D));
    vertices.add( new Point3D(x + D, y - D, z + D));

    vertices.add( new Point3D(x + D, y  + D, z - D));
    vertices.add( new Point3D(x - D, y  + D, z - D));
    vertices.add( new Point3D(x - D, y - D,  z - D));
    vertices.add( new Point3D(x + D, y  - D, z - D));


    // The eight new points sit at 1-based indices vNum+1 to vNum+8. Two faces plus the four
    // vertical edges outline a box with sides 2*D = 0.005.
    int [] vec1 = {vNum + 1, vNum + 2, vNum + 3, vNum + 4};
    int [] vec2 = {vNum + 5, vNum + 6, vNum + 7, vNum + 8};
    faces.add(new Face3D(vec1, color));
    faces.add(new Face3D(vec2, color));

    lines.add(new Line3D(vNum + 1, vNum + 5, color));
    lines.add(new Line3D(vNum + 2, vNum + 6, color));
    lines.add(new Line3D(vNum + 3, vNum + 7, color));
    lines.add(new Line3D(vNum + 4, vNum + 8, color));



  } // drawTable


  // drawSurfaceOfIndependence
  public void drawSurfaceOfIndependence(){

    String color = Tetrahedron3D.getColor();

    // ruling points
    Point3D[] vecA1A2 = new Point3D[NR.intValue()];
    Point3D[] vecA3A4 = new Point3D[NR.intValue()];

    // t runs from 1/NR up to 1 and never includes 0. The count uses the truncated NR while the
    // step divides by the full value, so NR = 10.5 gives 10 points ending at 10/10.5.
    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // proportions
      vecA1A2[i] = project(A1, A2, (di+1)/NR);
      vecA3A4[i] = project(A3, A4, (di+1)/NR);

    } // for i

    // This is read after the arrays are filled but before anything is appended, so it marks where
    // this batch starts.
    int vNum = vertices.size();


    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){
      // Points are interleaved, so ruling i joins vNum+2i+1 (on A1A2) with vNum+2i+2 (on A3A4).
      vertices.add(vecA1A2[i]);
      vertices.add(vecA3A4[i]);
    }

    for (int i=0; i<NR.intValue(); i++){
      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));

    }

    ////////////////////////////////////

    Point3D[] vecA1A3 = new Point3D[NR.intValue()];
    Point3D[] vecA2A4 = new Point3D[NR.intValue()];


    // cycle over ruling points
    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // add proportions
      vecA1A3[i] = project(A1, A3, (di+1)/NR);
      vecA2A4[i] = project(A2, A4, (di+1)/NR);

    } // for i

     // This is recounted because the first family has just appended 2*NR vertices.
     vNum = vertices.size();

    //////////////////////////////////////////

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){

      vertices.add(vecA1A3[i]);
      vertices.add(vecA2A4[i]);
    }

    for (int i=0; i<NR.intValue(); i++){

      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));
    }

  }


  // drawIndependenceRulingGivenColumn draws ruling for independence
  // based on n.+1 and n.+2, i.e., column sums
  public void drawIndependenceRulingGivenColumn(double n1_, double n2_){

    String color = Tetrahedron3D.getColor();


    // number of points currently in the vertices ArrayList
    int vNum = vertices.size();


    // percentages for column totals
    double total  = n1_+n2_;
    double p1_ = n1_/total;
    double p2_ = n2_/total;

    // p1_ + p2_ is 1 up to rounding, so the fractions are p1_ and p2_. A zero total gives NaN
    // points.
    Point3D v1 = project(A1, A3, p1_/(p1_+p2_));
    Point3D v2 = project(A4, A2, p2_/(p1_+p2_)  );

    vertices.add(v1);
    vertices.add(v2);

    // add line
    lines.add(new Line3D(vNum + 1, vNum + 2, color));
  }



  // drawIndependenceRulingGivenRow draws rulings based on particular values
  // of the n_+1 and n_+2 margin
  // n_1 and n_2 are generic
  public void drawIndependenceRulingGivenRow(double n_1, double n_2){

    String color = Tetrahedron3D.getColor();

    // number of points currently in the vertices ArrayList
    int vNum = vertices.size();

    // to side 1-2
    double total = n_1 + n_2;
    double p_1 = n_1/total;
    double p_2 = n_2/total;

    // Same scheme as the column case, but on edges A1A2 and A4A3.
    Point3D v1 = project(A1, A2, p_1/(p_1+p_2));

    // to side 4-3
    Point3D v2 = project(A4, A3, p_2/(p_1+p_2));

    vertices.add(v1);
    vertices.add(v2);

    // add line
    lines.add(new Line3D(vNum + 1, vNum + 2, color));
  }

  // drawSurfaceOfAssociation
  // marginals are uniform
  public void drawSurfaceOfAssociation(double alpha){

    String color = Tetrahedron3D.getColor();

    // ruling points
    Point3D[] vecA1A2 = new Point3D[NR.intValue()];
    Point3D[] vecA3A4 = new Point3D[NR.intValue()];

    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // proportions
      double t = (di+1)/NR;
      // When alpha = 1, tprime equals t and this reproduces the independence surface. When t = 1,
      // tprime is always 1. For example, alpha = 2 and t = 0.5 give 0.5/1.5 = 1/3. For alpha >= 0
      // the denominator alpha*(1-t)+t stays positive on these t.
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A2[i] = project(A1, A2, t);
      vecA3A4[i] = project(A3, A4, tprime);


    } // for i

    int vNum = vertices.size();

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){
      vertices.add(vecA1A2[i]);
      vertices.add(vecA3A4[i]);
    }

    for (int i=0; i<NR.intValue(); i++){
      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));

    }

    ////////////////////////////////////

    Point3D[] vecA1A3 = new Point3D[NR.intValue()];
    Point3D[] vecA2A4 = new Point3D[NR.intValue()];


    // cycle over ruling points
    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // add proportions
      double t = (di+1)/NR;
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A3[i] = project(A1, A3, t);
      vecA2A4[i] = project(A2, A4, tprime);

    } // for i

    vNum = vertices.size();

    //////////////////////////////////////////

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){

      vertices.add(vecA1A3[i]);
      vertices.add(vecA2A4[i]);
    }

    for (int i=0; i<NR.intValue(); i++){

      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));
    }

  }

  // drawSurfaceOfAssociationByRow
  // marginals are uniform
  public void drawSurfaceOfAssociationByRow(double alpha){

    String color = Tetrahedron3D.getColor();

    // ruling points
    Point3D[] vecA1A2 = new Point3D[NR.intValue()];
    Point3D[] vecA4A3 = new Point3D[NR.intValue()];

    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // proportions
      double t = (di+1)/NR;
      // This is the same mapping as drawSurfaceOfAssociation. Only the edge pairs differ: A1A2
      // with A4A3, then A1A4 with A2A3.
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A2[i] = project(A1, A2, t);
      vecA4A3[i] = project(A4, A3, tprime);


    } // for i

    int vNum = vertices.size();

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){
      vertices.add(vecA1A2[i]);
      vertices.add(vecA4A3[i]);
    }

    for (int i=0; i<NR.intValue(); i++){
      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));

    }

    ////////////////////////////////////

    Point3D[] vecA1A4 = new Point3D[NR.intValue()];
    Point3D[] vecA2A3 = new Point3D[NR.intValue()];


    // cycle over ruling points
    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // add proportions
      double t = (di+1)/NR;
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A4[i] = project(A1, A4, t);
      vecA2A3[i] = project(A2, A3, tprime);

    } // for i

    vNum = vertices.size();

    //////////////////////////////////////////

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){

      vertices.add(vecA1A4[i]);
      vertices.add(vecA2A3[i]);
    }

    for (int i=0; i<NR.intValue(); i++){

      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));
    }

  }


  // drawSurfaceOfAssociationByCol
  // marginals are uniform
  public void drawSurfaceOfAssociationByCol(double alpha){

    String color = Tetrahedron3D.getColor();

    // ruling points
    Point3D[] vecA1A4 = new Point3D[NR.intValue()];
    Point3D[] vecA3A2 = new Point3D[NR.intValue()];

    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // proportions
      double t = (di+1)/NR;
      // This is the same mapping again, on A1A4 with A3A2, then A1A3 with A4A2.
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A4[i] = project(A1, A4, t);
      vecA3A2[i] = project(A3, A2, tprime);


    } // for i

    int vNum = vertices.size();

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){
      vertices.add(vecA1A4[i]);
      vertices.add(vecA3A2[i]);
    }

    for (int i=0; i<NR.intValue(); i++){
      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));

    }

    ////////////////////////////////////

    Point3D[] vecA1A3 = new Point3D[NR.intValue()];
    Point3D[] vecA4A2 = new Point3D[NR.intValue()];


    // cycle over ruling points
    for (int i=0; i<NR.intValue(); i++){

      double di = i;

      // add proportions
      double t = (di+1)/NR;
      double tprime = t/((1-alpha)*t+alpha);

      vecA1A3[i] = project(A1, A3, t);
      vecA4A2[i] = project(A4, A2, tprime);

    } // for i

    vNum = vertices.size();

    //////////////////////////////////////////

    // add ruling points and lines to data structures
    for (int i=0; i<NR.intValue(); i++){

      vertices.add(vecA1A3[i]);
      vertices.add(vecA4A2[i]);
    }

    for (int i=0; i<NR.intValue(); i++){

      lines.add(new Line3D(vNum + 2*i + 1, vNum + 2*(i+1), color));
    }

  }

  // drawTablesGivenMarginByRow
  // Fixes the row marginal s and considers all possible tables
  public void drawTablesGivenMarginByRow(double s){

    String color = Tetrahedron3D.getColor();

    Point3D[][] vec = new Point3D[NR.intValue()+1][NR.intValue()+1];

    // cycle over rows
    for (int i=0; i<=NR.intValue(); i++){
      // Here p11 = t and p12 = s - t, so row one always sums to s. u splits 1 - s between p21 and
      // p22.
      double t = s*i/NR;

      // cycle over columns
      for (int j=0; j<=NR.intValue(); j++){

        double u = (1-s)*j/NR;


        double p12 = s-t;
        double p21 = u;
        double p22 = 1-s-u;

        double x = p12*A2.x + p21*A3.x + p22*A4.x ;
        double y = p12*A2.y + p21*A3.y;
        double z = p22*A4.z;

        vec[i][j] =  new Point3D(x,y,z);

      } // for j

    } // for i

    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      for (int j=0; j<=NR.intValue(); j++){

        vertices.add(vec[i][j]);

        // accumulate line segments
        if ((i+1) <= NR.intValue()){

          // Points are stored i-major (vNum+1+i*(NR+1)+j), but these formulas are j-major. Because
          // the grid is square, the two loops together still join every neighbouring pair exactly
          // once. NR = 10 gives 121 points and 220 segments.
          int a = vNum + 1 + j*(NR.intValue()+1) + i;
          int b = vNum + 1 + j*(NR.intValue()+1) + (i+1);

          lines.add(new Line3D(a,b, color));

        }

      } // for j


    }


    for (int i=0; i<=NR.intValue(); i++){

      for (int j=0; j<=NR.intValue(); j++){

        // accumulate line segments
        if ((j+1) <= NR.intValue()){

          int a = vNum + 1 + j*(NR.intValue()+1) + i;
          int b = vNum + 1 + (j+1)*(NR.intValue()+1) + i;

          lines.add(new Line3D(a, b, color));
        }

      } // for j
    }


  }



  // drawTablesGivenMarginByCol
  // Fixes the column marginal s and considers all possible tables
  public void drawTablesGivenMarginByCol(double s){

    String color = Tetrahedron3D.getColor();

    Point3D[][] vec = new Point3D[NR.intValue()+1][NR.intValue()+1];

    // cycle over rows
    for (int i=0; i<=NR.intValue(); i++){
      double t = s*i/NR;

      // cycle over columns
      for (int j=0; j<=NR.intValue(); j++){

        double u = (1-s)*j/NR;


        // Swapping p12 and p21 makes p11 = t, so p11 + p21 = s is the first column total.
        double p12 = u;
        double p21 = s-t;
        double p22 = 1-s-u;

        double x = p12*A2.x + p21*A3.x + p22*A4.x ;
        double y = p12*A2.y + p21*A3.y;
        double z = p22*A4.z;

        vec[i][j] =  new Point3D(x,y,z);

      } // for j

    } // for i

    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      for (int j=0; j<=NR.intValue(); j++){

        vertices.add(vec[i][j]);

        // accumulate line segments
        if ((i+1) <= NR.intValue()){

          int a = vNum + 1 + j*(NR.intValue()+1) + i;
          int b = vNum + 1 + j*(NR.intValue()+1) + (i+1);

          lines.add(new Line3D(a,b, color));

        }

      } // for j


    }


    for (int i=0; i<=NR.intValue(); i++){

      for (int j=0; j<=NR.intValue(); j++){

        // accumulate line segments
        if ((j+1) <= NR.intValue()){

          int a = vNum + 1 + j*(NR.intValue()+1) + i;
          int b = vNum + 1 + (j+1)*(NR.intValue()+1) + i;

          lines.add(new Line3D(a, b, color));
        }

      } // for j
    }


  }

  // drawTablesGivenMarginAndAlphaByRow
  // fixes the row marginal s
  // parameterized in terms of alpha
  public void drawTablesGivenMarginAndAlphaByRow(double s, double alpha){

    String color = Tetrahedron3D.getColor();

    // vector of points
    Point3D[] vec = new Point3D[NR.intValue()+1];

    // cycle over rows
    for (int i=0; i<=NR.intValue(); i++){

      double t = i/NR;
      // t starts at 0, so alpha = 0 makes the first tprime 0/0 = NaN. p11 = s*t, which keeps row
      // one at s.
      double tprime = t/((1-alpha)*t+alpha);

      double p12 = s*(1-t);
      double p21 = (1-s)*(tprime);
      double p22 = (1-s)*(1-tprime);

      double x = p12*A2.x + p21*A3.x + p22*A4.x ;
      double y = p12*A2.y + p21*A3.y;
      double z = p22*A4.z;

      vec[i] =  new Point3D(x,y,z);

    } // for i


    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      vertices.add(vec[i]);

      // accumulate line segments
      if ((i+1) <= NR.intValue()){

        // The NR+1 points are chained in order by NR segments.
        int a = vNum + 1  + i;
        int b = vNum + 1 + i + 1;

        lines.add(new Line3D(a,b, color));

      }

    } // for i


  }


  // drawTablesGivenMarginAndAlphaByCol
  // fixes the column marginal t
  // parameterized in terms of alpha
  public void drawTablesGivenMarginAndAlphaByCol(double t, double alpha){

    String color = Tetrahedron3D.getColor();

    // vector of points
    Point3D[] vec = new Point3D[NR.intValue()+1];

    // cycle over rows
    for (int i=0; i<=NR.intValue(); i++){

      double s = i/NR;
      // Here t is the fixed column-one share and s walks from 0 to 1. p11 = s*t, so p11 + p21 = t,
      // and alpha = 0 gives NaN at s = 0.
      double sprime = s/((1-alpha)*s+alpha);

      double p12 = sprime*(1-t);
      double p21 = (1-s)*(t);
      double p22 = (1-sprime)*(1-t);

      double x = p12*A2.x + p21*A3.x + p22*A4.x ;
      double y = p12*A2.y + p21*A3.y;
      double z = p22*A4.z;

      vec[i] =  new Point3D(x,y,z);

    } // for i


    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      vertices.add(vec[i]);

      // accumulate line segments
      if ((i+1) <= NR.intValue()){

        int a = vNum + 1  + i;
        int b = vNum + 1 + i + 1;

        lines.add(new Line3D(a,b, color));

      }

    } // for i


  }


  // drawTablesGivenConditionalByRow
  // draws all possible contingency tables on the surface defined by
  // fixing the conditional probabilities in a row
  // i.e., fixing \pi_{2 | 1} and \pi_{2 | 2}
  public void drawTablesGivenConditionalByRow(double n11, double n12, double n21, double n22){

    String color = Tetrahedron3D.getColor();


    // total count of the contingency table
    double total  = n11+n12+n21+n22;

    // percentages in each cell
    double p11 = n11/total;
    double p12 = n12/total;
    double p21 = n21/total;
    double p22 = n22/total;

    // fixed conditional probabilities
    double b12 = p12/(p11+p12);
    double b21 = p21/(p21+p22);
    double b22 = p22/(p21+p22);

    // vector of points
    Point3D[] vec = new Point3D[NR.intValue()+1];


    // cycle over ruling points
    for (int i=0; i<=NR.intValue(); i++){

      double di = i;

      // s is the row-one share. s = 0 is all row two and s = 1 is all row one, with each row
      // keeping its fixed split.
      double s = di/NR;

      double x = b12*s*A2.x + b21*(1-s)*A3.x + b22*(1-s)*A4.x;
      double y = b12*s*A2.y + b21*(1-s)*A3.y;
      double z = b22*(1-s)*A4.z;

      // place point in vector of points
      vec[i] =  new Point3D(x,y,z);

    } // for i


    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      vertices.add(vec[i]);

      // accumulate line segments
      if ((i+1) <= NR.intValue()){

        int a = vNum + 1  + i;
        int b = vNum + 1 + (i+1);

        lines.add(new Line3D(a,b, color));

      }
    } // for i

  } // drawTablesGivenConditionalByRow


  // drawTablesGivenConditionalByCol
  // draws all possible contingency tables on the surface defined by
  // fixing the conditional probabilities in a column
  public void drawTablesGivenConditionalByCol(double n11, double n12, double n21, double n22){

    String color = Tetrahedron3D.getColor();


    // total count of the contingency table
    double total  = n11+n12+n21+n22;

    // percentages
    double p11 = n11/total;
    double p12 = n12/total;
    double p21 = n21/total;
    double p22 = n22/total;

    // fixed conditional probabilities
    double b12 = p12/(p12+p22);
    double b21 = p21/(p11+p21);
    double b22 = p22/(p12+p22);

    // vector of points
    Point3D[] vec = new Point3D[NR.intValue()+1];


    // cycle over ruling points
    for (int i=0; i<=NR.intValue(); i++){

      double di = i;

      // s is the column-one share, and column two gets 1 - s.
      double s = di/NR;


      double x = b12*(1-s)*A2.x + b21*s*A3.x + b22*(1-s)*A4.x;
      double y = b12*(1-s)*A2.y + b21*s*A3.y;
      double z = b22*(1-s)*A4.z;

      // place point in vector of points
      vec[i] =  new Point3D(x,y,z);

    } // for i


    int vNum = vertices.size();

    // add points and lines to data structures
    for (int i=0; i<=NR.intValue(); i++){

      vertices.add(vec[i]);

      // accumulate line segments
      if ((i+1) <= NR.intValue()){

        int a = vNum + 1  + i;
        int b = vNum + 1 + (i+1);

        lines.add(new Line3D(a,b, color));

      }
    } // for i

  } // drawTablesGivenConditionalByCol


  // project
  // Returns the point a fraction delta of the way from p1 towards p2
  // delta is scaled 0 to 1
  private Point3D project(Point3D p1, Point3D p2, double delta){


       // delta = 0 returns p1 and delta = 1 returns p2. Values outside 0 to 1 extrapolate along
       // the same line.
       double x = p1.x + delta*(p2.x-p1.x);
       double y = p1.y + delta*(p2.y-p1.y);
       double z = p1.z + delta*(p2.z-p1.z);

       return( new Point3D(x,y,z));

   } // project



  // setNumRulings sets the number of rulings, NR
  public void setNumRulings(double num){
    // Loops use the truncated value. 0 yields no rulings and a single NaN point from each grid
    // method. Values of -1 or less make the ruling arrays throw NegativeArraySizeException.
    NR  = num;
  }


     public static void main(String[] args){

          // This prints only the base model: four vertices, six edges and no faces.
          BasicTetrahedron t = new BasicTetrahedron();

          System.out.println(t.toString());
     }

}
