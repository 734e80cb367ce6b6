package cmu.scs.privacylab;

/**
 *  The HelpInfo class is just a quick and easy way to access the information showing in
 *  the TextArea when a new topic is chosen in the Tetrahedron3D application.
 */
public class HelpInfo
{
  // constructor
  private HelpInfo() {}

  // field variables
  private static String nl = Tetrahedron3D.newline;

  /**
   * message to display when the program is started
   * @return - the information about where to start
   */
  public static StringBuffer initialInfo()
  {
    // get text information
    StringBuffer msg = new StringBuffer("");
    // Builds a new buffer on every call, so callers may append to the result without changing
    // later welcome text.
    msg.append("Welcome to the Interactive Tetrahedron!" + nl + nl);
    msg.append(" the pull down menu above lets you choose topics" + nl);
    msg.append(" which you want more information about" + nl + nl);
    msg.append(" enter commands in the command line below" + nl + nl);
    msg.append(" the clear button below clears the text in this window" + nl + nl);
    msg.append(" click on the image to the left and drag it to explore" + nl);
    msg.append(" the surfaces you draw and their geometry" + nl + nl + nl);

    return msg;
  }

  /**
   * method which takes an input string and returns the appropriate information
   * @param method - name of the help topic being looked up
   * @return - the usage information required
   */
  public static StringBuffer getUsage(String method)
  {

    // Topics not matched below return this empty buffer and leave the log area as it is. A null
    // topic throws NullPointerException at the first equals call.
    StringBuffer msg = new StringBuffer("");

	// each known topic clears the logging area first
	if (method.equals("intro")) {
		// Replaces the buffer with the one from initialInfo, so nothing appended to msg before
		// this point is kept.
		Tetrahedron3D.getLogArea().setText("");	
		msg = initialInfo();  
	} // if
	else if (method.equals("2x2 table")) {
		Tetrahedron3D.getLogArea().setText("");
		msg.append("in order to draw a table, enter 4 numbers corresponding" + nl);
		msg.append("to the counts n(1,1), n(1,2), n(2,1), and n(2,2) in the" + nl);
		msg.append("cells of the table below:" + nl + nl);
		msg.append("  --- --- " + nl);
		msg.append(" |1,1|1,2|" + nl);
		msg.append("  --- --- " + nl);
		msg.append(" |2,1|2,2|" + nl);
		msg.append("  --- --- " + nl + nl);
		// The help text only describes this rescaling; nothing in this method enforces it.
		msg.append("the counts will be rescaled so that the total is 1." + nl + nl);
		msg.append("syntax: table n(1,1) n(1,2) n(2,1) n(2,2)" + nl);
		msg.append("example: table 1 1 1 1" + nl + nl);

	} // if
	  else if (method.equals("surface of independence")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("due ...");
	} // if
	  else if (method.equals("surface of association")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("tre ...");
	} // if
	  else if (method.equals("marginal distributions")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("tre ...");
	} // if
	  else if (method.equals("conditional distributions")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("tre ...");
	} // if
	  else if (method.equals("conditional given cross-product")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("tre ...");
	} // if
	  else if (method.equals("Hammersley-Clifford thm.")) {
		Tetrahedron3D.getLogArea().setText("");
	    msg.append("tre ...");
	} // if
	
	else if (method.equals("quick syntax overview")) {
		Tetrahedron3D.getLogArea().setText("");
		// The default colors, number formats and parameter limits listed here are display text
		// only; getUsage checks none of them.
		msg.append("syntax:" + nl);
		msg.append(" draw command  [parameters]  [color]" + nl + nl);
		msg.append("note:" + nl);
		msg.append(" the color tag is optional.  default colors are" + nl);
		msg.append(" 'black' for tables,  'blue' for independence and " + nl);
		msg.append(" association,  'red' for marginals, conditionals" + nl + nl);
		msg.append("valid number formats" + nl);
		msg.append(" 1  2.3  .4  5/6" + nl + nl);
		msg.append("valid color tags" + nl);
		msg.append(" k  r  b  g               (black, red, blue, green)" + nl + nl);
		msg.append("draw commands  [params]" + nl);
		msg.append(" t  [n11 n12 n21 n22]     (2x2 table)" + nl);
		msg.append(" i                        (surface of independence)" + nl);
		msg.append(" a  [alpha]               (surface of association)" + nl);
		msg.append(" ar  [alpha]              (.. preserves row margins)" + nl);
		msg.append(" ac  [alpha]              (.. preserves column margins)" + nl);
		msg.append(" rm  [s]                  (row marginal)" + nl);
		msg.append(" cm  [t]                  (column marginal)" + nl);
		msg.append(" rma  [s alpha]           (row marginal given alpha)" + nl);
		msg.append(" cma  [t alpha]           (column marginal given alpha)" + nl);
		msg.append(" rc  [n11 n12 n21 n22]    (row conditional)" + nl);
		msg.append(" cc  [n11 n12 n21 n22]    (column conditional)" + nl);	
		msg.append(" re                       (start over)" + nl);
		msg.append(" q                        (quit)" + nl + nl);
		msg.append("parameter limits" + nl);
		msg.append(" n11>0,  n12>0,  n21>0,  n22>0" + nl);
		msg.append(" 0<t<1,  0<s<1" + nl);
		msg.append(" alpha>0" + nl + nl + nl);	
	} // if

    // The topic string must match exactly, including case and punctuation, or the caller gets an
    // empty buffer.
    return msg;
  } // getUsage

}  // HelpInfo
