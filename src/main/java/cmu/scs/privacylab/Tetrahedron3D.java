/*
 * Builds a fixed-size Swing window that shows a rotatable 3D tetrahedron drawn by a Picture
 * component, beside a help log and a one-line command field. The constructor lays out nested
 * GridBag panels and wires mouse listeners that turn drags into rotations of the Picture's
 * matrices. Each Enter in the command field runs DrawListener, which tokenizes the line, reads an
 * optional trailing colour letter into the static colour field, parses numeric or "a/b" arguments
 * and calls the matching Picture draw method. The log area and colour are static, so other classes
 * can reach them through getLogArea and getColor.
 */
package cmu.scs.privacylab;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class Tetrahedron3D {
  /**
   * Platform line separator, appended after every log entry so log lines break correctly on any
   * OS.
   */
  public static String newline = System.getProperty("line.separator");
  /**
   * Static so getLogArea can return it without an instance; it is null until the constructor has
   * run.
   */
  private static JTextArea logArea;
  /**
   * Drawing colour letter for the next Picture call, written only through setColor and read
   * through getColor; null means no colour has been chosen for the current command yet.
   */
  private static String color;
  private JPanel mainPanel = new JPanel();
  /**
   * The 3D drawing surface; the mouse listeners below read and write its prevx, prevy, tmat, amat
   * and painted fields directly.
   */
  private Picture tetra3D;
  private JTextField commandLine;

  /**
   * Builds the panels, assembles them into the frame, shows it and then asks the Picture for its
   * first image.
   */
  public Tetrahedron3D() {
    JFrame frame = new JFrame(" TetraHedron 3D ");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    mainPanel.setLayout(new GridBagLayout());
    Font font = new Font("monospaced", Font.PLAIN, 12);
    GridBagConstraints gbc = new GridBagConstraints();
    // One constraints object is shared by every add call below; gbcSet overwrites only grid
    // position and weights, so fill stays BOTH throughout.
    gbc.fill = GridBagConstraints.BOTH;
    gbc = gbcSet(gbc, 0, 0, 1.0, 1.0);

    Container contentPane = frame.getContentPane();
    contentPane.add(mainPanel, BorderLayout.CENTER);
    // The window is sized once and later made non-resizable, so this is the size the panels always
    // share.
    frame.setSize(1050, 750);
    frame.setBackground(Color.white);
    contentPane.setBackground(Color.white);

    // //// PANEL - TOP

    JPanel topPanel = new JPanel();
    topPanel.setLayout(new GridBagLayout());

    // //// PANEL - LEFT

    JPanel leftPanel = new JPanel();
    leftPanel.setBorder(new TitledBorder("Drag & Explore 3D"));
    leftPanel.setLayout(new GridBagLayout());

    // //// PANEL - RIGHT

    JPanel rightPanel = new JPanel();
    rightPanel.setLayout(new GridBagLayout());

    // //// PANEL - CREDITS

    JPanel creditPanel = new JPanel();
    creditPanel.setBorder(new TitledBorder("Credits"));
    creditPanel.setLayout(new GridBagLayout());

    // //// PANEL - METHODS INFO

    JPanel infoPanel = new JPanel();
    infoPanel.setBorder(new TitledBorder("Methods Info"));
    infoPanel.setLayout(new GridBagLayout());

    // //// PANEL - COMMANDLINE

    JPanel commandPanel = new JPanel();
    commandPanel.setBorder(new TitledBorder("Command Line"));
    commandPanel.setLayout(new GridBagLayout());

    logArea = new JTextArea(10, 10);
    logArea.setWrapStyleWord(true);
    logArea.setFont(font);
    // The log starts with the general help text, and later entries are appended below it.
    logArea.setText(HelpInfo.initialInfo().toString());

    String items[] = { "intro", "quick syntax overview" };

    final JComboBox pullDownMenu = new JComboBox(items);
    pullDownMenu.setFont(font);
    pullDownMenu.setEditable(false);
    // Choosing a help topic appends that topic's usage text to the log; any exception from the
    // lookup is swallowed, leaving the log unchanged.
    pullDownMenu.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          String method = (String) pullDownMenu.getSelectedItem();
          StringBuffer buffer = HelpInfo.getUsage(method);
          logArea.append(buffer + newline);
        } catch (Exception x) {
        }
      }
    });

    commandLine = new JTextField();
    // Pressing Enter in the command field fires DrawListener, which is where every typed command
    // is executed.
    commandLine.addActionListener(new DrawListener());

    JButton clearButton = new JButton("Clear");
    clearButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Clear empties only the log; the drawing and the command field are left as they are.
        logArea.setText("");
      }

    });

    // //// TETRAHEDRON - PLAYGROUND FOR 3D PICTURE

    tetra3D = new Picture();
    // The GridBag layout in leftPanel, with both weights at 1.0, gives the Picture its real size,
    // so this zero size does not last past layout.
    tetra3D.setSize(0, 0);
    tetra3D.setBackground(Color.white);

    tetra3D.addMouseListener(new MouseListener() {
      public void mouseClicked(MouseEvent e) {
      }

      public void mouseReleased(MouseEvent e) {
      }

      public void mouseEntered(MouseEvent e) {
      }

      public void mouseExited(MouseEvent e) {
      }

      public void mousePressed(MouseEvent e) {
        // Records the press point as the anchor that the first drag step is measured from.
        tetra3D.prevx = e.getX();
        tetra3D.prevy = e.getY();
        e.consume();
      }
    });

    tetra3D.addMouseMotionListener(new MouseMotionListener() {
      public void mouseMoved(MouseEvent e) {
      }

      public void mouseDragged(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        // tmat is reset to the identity so it holds only this drag step's rotation, not the sum of
        // all earlier steps.
        tetra3D.tmat.unit();
        // Drag distance is scaled to degrees by the component size: with a width of 600, dragging
        // up by 100 pixels gives 100 * 360 / 600 = 60 degrees about the x axis.
        float xtheta = (float) (tetra3D.prevy - y) * 360 / tetra3D.getSize().width;
        float ytheta = (float) (x - tetra3D.prevx) * 360 / tetra3D.getSize().height;
        tetra3D.tmat.xrot(xtheta);
        tetra3D.tmat.yrot(ytheta);
        // Folding the step into amat makes rotations accumulate, so the view stays where the last
        // drag left it.
        tetra3D.amat.mult(tetra3D.tmat);
        // A repaint is requested only while painted is true, and the flag is cleared here, so a
        // burst of drag events does not queue one repaint per event.
        if (tetra3D.painted) {
          tetra3D.painted = false;
          tetra3D.repaint();
        }
        // Moving the anchor to the current point makes the next drag step relative to this one
        // rather than to the original press.
        tetra3D.prevx = x;
        tetra3D.prevy = y;
        e.consume();
      }
    });

    // //// CREDIT PANEL

    JTextArea credits = new JTextArea(" " + "Alex Example,  Data Privacy Laboratoty,  School of Computer Science." + newline + " Sam Sample and Robin Placeholder,  Department of Statistics." + newline + " Example University.");
    credits.setFont(font);
    credits.setMargin(new Insets(5, 5, 5, 5));
    credits.setEditable(false);
    credits.setFocusable(false);
    credits.setBackground(new Color(237, 237, 237));

    // //// CONTROL PANEL - PANEL ASSEMBLY

    gbcSet(gbc, 0, 0, 1.0, 0.0);
    infoPanel.add(pullDownMenu, gbc);

    gbcSet(gbc, 0, 1, 1.0, 1.0);
    // The log gets weighty 1.0 and the menu 0.0, so extra height goes to the scrolling log.
    infoPanel.add(new JScrollPane(logArea), gbc);

    gbcSet(gbc, 0, 0, 1.0, 0.0);
    commandPanel.add(commandLine, gbc);
    gbcSet(gbc, 1, 0, 0.0, 0.0);
    // The Clear button has zero weights and keeps its preferred width while the text field
    // stretches.
    commandPanel.add(clearButton, gbc);

    gbcSet(gbc, 0, 0, 1.0, 1.0);
    rightPanel.add(infoPanel, gbc);
    gbcSet(gbc, 0, 1, 1.0, 0.0);
    rightPanel.add(commandPanel, gbc);

    gbcSet(gbc, 0, 0, 1.0, 1.0);
    leftPanel.add(tetra3D, gbc);
    gbcSet(gbc, 0, 0, 1.0, 0.0);
    creditPanel.add(credits, gbc);

    // Weights 0.75 and 0.25 give the drawing panel three quarters of any extra width and the right
    // panel one quarter.
    gbcSet(gbc, 0, 0, 0.75, 1.0);
    topPanel.add(leftPanel, gbc);
    gbcSet(gbc, 1, 0, 0.25, 1.0);
    topPanel.add(rightPanel, gbc);

    gbcSet(gbc, 0, 0, 1.0, 1.0);
    mainPanel.add(topPanel, gbc);
    // With weighty 0.0 the credits strip keeps its preferred height and the upper panel takes the
    // rest.
    gbcSet(gbc, 0, 1, 1.0, 0.0);
    mainPanel.add(creditPanel, gbc);

    // The frame is shown before updatePic, so the Picture already has its laid-out size when the
    // first image is drawn.
    frame.show();
    frame.setResizable(false);
    tetra3D.updatePic();

  }

  /**
   * Runs one typed command: echoes it to the log, splits it into tokens, takes an optional
   * trailing colour letter, checks the argument count and values, then calls the matching Picture
   * method.
   */
  private class DrawListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      String commandString = commandLine.getText();
      logArea.append(commandString + newline);
      // The field is cleared at once, so it is empty again whether or not the command succeeds.
      commandLine.setText("");

      // Tokens are split on whitespace only, so "t 1 2 3 4" gives five tokens and a fraction such
      // as "3/4" stays one token.
      StringTokenizer parser = new StringTokenizer(commandString);
      final String[] cmd = new String[parser.countTokens()];
      for (int i = 0; i < cmd.length; i++) {
        cmd[i] = parser.nextToken();
      }
      // an empty command line has nothing to execute
      if (cmd.length == 0) return;

      // The colour is reset first, so a colour left from the previous command never carries over.
      setColor(null);
      boolean colorPref = false;
      String color = cmd[cmd.length - 1];
      // Only the last token is checked for a colour, and only k, r, b or g count; "a 2 r" sets
      // red, while "a 2 x" sets none and then fails the count check.
      if (color.equals("k") | color.equals("r") | color.equals("b") | color.equals("g")) {
        setColor(color);
        colorPref = true;
      }

      // Defaults: alpha 1.0, and s and t at -1.0, outside (0,1), so a margin that was never parsed
      // fails the range checks below.
      double[] n = new double[4];
      double alpha = 1.0;
      double s = -1.0;
      double t = -1.0;
      double[] d;
      boolean ok;

      // "t" takes four cell values and draws that single 2x2 table as a point.
      if (cmd[0].equals("t")) {
        // Draw a particular instance of 2D tables
        if (cmd.length < 5) {
          logArea.append("syntax: t [n11 n12 n21 n22]" + newline);
        } else {
          // The count must be exact: five tokens without a colour or six with one. Any other count
          // passes through with no drawing and no message, so "t 1 2 3 4 5" does nothing.
          if ((cmd.length == 5) & !colorPref | (cmd.length == 6) & colorPref) {
            ok = false;
            logArea.append("2x2 table:");
            for (int j = 0; j < 4; j++) {
              try {

                // A token containing "/" is read as a fraction of its first two digit runs: "3/4"
                // yields 3 and 4, so the value is 0.75. Other tokens go to Double.parseDouble.
                Matcher m1 = Pattern.compile("/").matcher(cmd[j + 1]);
                if (m1.find()) {
                  Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[j + 1]);
                  int i = 0;
                  d = new double[2];
                  while (m2.find() & i < 2) {
                    d[i++] = Double.parseDouble(m2.group());
                  }
                  try {
                    n[j] = d[0] / d[1];
                  } catch (Exception x) {
                  }
                } else n[j] = Double.parseDouble(cmd[j + 1]);

                logArea.append(" " + n[j]);
                // ok is set after each good value, and the first bad value breaks the loop with ok
                // false, so the table is drawn only when all four values parsed.
                ok = true;
              } catch (Exception x) {
                logArea.append(newline + "error: " + cmd[j + 1] + " is not a number!");
                commandLine.setText("");
                ok = false;
                break;
              }
            }
            logArea.append(newline);
            // Black is the default for a single table, applied only when no colour token was
            // given.
            if (!colorPref) setColor("k");
            if (ok) tetra3D.drawTable(n[0], n[1], n[2], n[3]);
          }
        }
      } else if (cmd[0].equals("i")) {
        // Draw the surface of independence
        if (!colorPref) setColor("b");
        logArea.append("surface of independence" + newline);
        // The independence surface is drawn with 25 rulings, the same count used for the
        // association surfaces.
        tetra3D.setNumRulings(25);
        tetra3D.drawSurfaceOfIndependence();
      } else if (cmd[0].equals("a")) {
        // Draw the surface of association, given particular alpha
        if (cmd.length < 2) {
          logArea.append("syntax: a [alpha]" + newline);
        } else {
          // "a", "ar" and "ac" each take one alpha, parsed like the table cells; they differ only
          // in which Picture surface method receives it.
          if ((cmd.length == 2) & !colorPref | (cmd.length == 3) & colorPref) {
            ok = false;
            logArea.append("surface of association: alpha=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  alpha = d[0] / d[1];
                } catch (Exception x) {
                }
              } else alpha = Double.parseDouble(cmd[1]);

              logArea.append(alpha + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            if (!colorPref) setColor("b");
            tetra3D.setNumRulings(25);
            // alpha is not range-checked here; any value that parses is passed on.
            if (ok) tetra3D.drawSurfaceOfAssociation(alpha);
          }
        }
      } else if (cmd[0].equals("ar")) {
        // Draw the association preserving row margins,
        // given particular alpha
        if (cmd.length < 2) {
          logArea.append("syntax: ar [alpha]" + newline);
        } else {
          if ((cmd.length == 2) & !colorPref | (cmd.length == 3) & colorPref) {
            ok = false;
            logArea.append("assoc. preserves row margins: alpha=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  alpha = d[0] / d[1];
                } catch (Exception x) {
                }
              } else alpha = Double.parseDouble(cmd[1]);

              logArea.append(alpha + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            if (!colorPref) setColor("b");
            tetra3D.setNumRulings(25);
            if (ok) tetra3D.drawSurfaceOfAssociationByRow(alpha);
          }
        }
      } else if (cmd[0].equals("ac")) {
        // Draw the association preserving column margins,
        // given particular alpha
        if (cmd.length < 2) {
          logArea.append("syntax: ac [alpha]" + newline);
        } else {
          if ((cmd.length == 2) & !colorPref | (cmd.length == 3) & colorPref) {
            ok = false;
            logArea.append("association, preserves column margins: alpha=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  alpha = d[0] / d[1];
                } catch (Exception x) {
                }
              } else alpha = Double.parseDouble(cmd[1]);

              logArea.append(alpha + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            if (!colorPref) setColor("b");
            tetra3D.setNumRulings(25);
            if (ok) tetra3D.drawSurfaceOfAssociationByCol(alpha);
          }
        }
      } else if (cmd[0].equals("rm")) {
        // Draw the set of multivariate tables given a row
        // marginal proportion
        if (cmd.length < 2) {
          logArea.append("syntax: rm [s]" + newline);
        } else {
          // "rm" and "cm" take one marginal proportion and draw only when it parsed and lies
          // strictly between 0 and 1.
          if ((cmd.length == 2) & !colorPref | (cmd.length == 3) & colorPref) {
            ok = false;
            logArea.append("row marginal: s=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  s = d[0] / d[1];
                } catch (Exception x) {
                }
              } else s = Double.parseDouble(cmd[1]);

              logArea.append(s + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            // A parse failure also lands here, because ok is false and s is still -1.0, so the log
            // shows both the parse error and the range error.
            if (!(ok & s > 0.0 & s < 1.0)) {
              logArea.append("error: s=" + s + " must be in (0,1)" + newline);
              commandLine.setText("");
            } else {
              if (!colorPref) setColor("r");
              // Marginal sets are drawn with 10 rulings rather than 25.
              tetra3D.setNumRulings(10);
              tetra3D.drawTablesGivenMarginByRow(s);
            }
          }
        }
      } else if (cmd[0].equals("cm")) {
        // Draw the set of multivariate tables given a column
        // marginal proportion
        if (cmd.length < 2) {
          logArea.append("syntax: cm [t]" + newline);
        } else {
          if ((cmd.length == 2) & !colorPref | (cmd.length == 3) & colorPref) {
            ok = false;
            logArea.append("column marginal: t=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  t = d[0] / d[1];
                } catch (Exception x) {
                }
              } else t = Double.parseDouble(cmd[1]);

              logArea.append(t + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            if (!(ok & t > 0.0 & t < 1.0)) {
              logArea.append("error: t=" + t + " must be in (0,1)" + newline);
              commandLine.setText("");
            } else {
              if (!colorPref) setColor("r");
              tetra3D.setNumRulings(10);
              tetra3D.drawTablesGivenMarginByCol(t);
            }
          }
        }
      }

      // "rc" and "cc" are tested with separate if statements after the chain above; a command
      // already handled there has a different first token, so at most one branch still runs.
      if (cmd[0].equals("rc")) {
        // Draw the set of multivariate tables given a row
        // conditional distribution
        if (cmd.length < 5) {
          logArea.append("syntax: rc [n11 n12 n21 n22]" + newline);
        } else {
          // Same exact-count rule as "t": four values, plus one token if a colour is given.
          if ((cmd.length == 5) & !colorPref | (cmd.length == 6) & colorPref) {
            ok = false;
            logArea.append("row conditional:");
            for (int j = 0; j < 4; j++) {
              try {

                Matcher m1 = Pattern.compile("/").matcher(cmd[j + 1]);
                if (m1.find()) {
                  Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[j + 1]);
                  int i = 0;
                  d = new double[2];
                  while (m2.find() & i < 2) {
                    d[i++] = Double.parseDouble(m2.group());
                  }
                  try {
                    n[j] = d[0] / d[1];
                  } catch (Exception x) {
                  }
                } else n[j] = Double.parseDouble(cmd[j + 1]);

                logArea.append(" " + n[j]);
                ok = true;
              } catch (Exception x) {
                logArea.append(newline + "error: " + cmd[j + 1] + " is not a number!");
                commandLine.setText("");
                ok = false;
                break;
              }
            }
            logArea.append(newline);
            if (!colorPref) setColor("r");
            tetra3D.setNumRulings(10);
            // Drawing happens only when all four values parsed; the colour and ruling count are
            // set either way.
            if (ok) {
              tetra3D.drawTablesGivenConditionalByRow(n[0], n[1], n[2], n[3]);
            }
          }
        }
      }

      if (cmd[0].equals("cc")) {
        // Draw the set of multivariate tables given a column
        // conditional distribution
        if (cmd.length < 5) {
          logArea.append("syntax: cc [n11 n12 n21 n22]" + newline);
        } else {
          if ((cmd.length == 5) & !colorPref | (cmd.length == 6) & colorPref) {
            ok = false;
            logArea.append("column conditional:");
            for (int j = 0; j < 4; j++) {
              try {

                Matcher m1 = Pattern.compile("/").matcher(cmd[j + 1]);
                if (m1.find()) {
                  Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[j + 1]);
                  int i = 0;
                  d = new double[2];
                  while (m2.find() & i < 2) {
                    d[i++] = Double.parseDouble(m2.group());
                  }
                  try {
                    n[j] = d[0] / d[1];
                  } catch (Exception x) {
                  }
                } else n[j] = Double.parseDouble(cmd[j + 1]);

                logArea.append(" " + n[j]);
                ok = true;
              } catch (Exception x) {
                logArea.append(newline + "error: " + cmd[j + 1] + " is not a number!");
                commandLine.setText("");
                ok = false;
                break;
              }
            }
            logArea.append(newline);
            if (!colorPref) setColor("r");
            tetra3D.setNumRulings(10);
            if (ok) {
              tetra3D.drawTablesGivenConditionalByCol(n[0], n[1], n[2], n[3]);
            }
            // Returns once cc has been handled, which ends the command without consulting the
            // rma/cma/re/q branches.
            return;
          }
        }
      } else if (cmd[0].equals("rma")) {
        // Draw a particular instance of multivariate tables
        // given some row marginals and alpha,
        // the generalized odds ratio
        if (cmd.length < 3) {
          logArea.append("syntax: rma [s alpha]" + newline);
        } else {
          if ((cmd.length == 3) & !colorPref | (cmd.length == 4) & colorPref) {
            ok = false;
            logArea.append("row marginal given alpha: s=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  s = d[0] / d[1];
                } catch (Exception x) {
                }
              } else s = Double.parseDouble(cmd[1]);

              logArea.append("" + s);
              // This ok is overwritten by the alpha parse below, but a failed s leaves s at -1.0,
              // which the range test then rejects.
              ok = true;
            } catch (Exception x) {
              logArea.append(newline + "error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            logArea.append(" alpha=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[2]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[2]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  alpha = d[0] / d[1];
                } catch (Exception x) {
                }
              } else alpha = Double.parseDouble(cmd[2]);

              logArea.append(alpha + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[2] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            // Both messages are printed whichever value is wrong, since one test covers s in
            // (0,1), alpha above 0 and both parses.
            if (!ok | !(s > 0.0 & s < 1.0 & alpha > 0.0)) {
              logArea.append("error: s=" + s + " must be in (0,1)" + newline);
              logArea.append("   alpha=" + alpha + " must be in (0,Inf)" + newline);
              commandLine.setText("");
              ok = false;
            } else {
              if (!colorPref) setColor("r");
              // Tables given both margin and alpha use 25 rulings.
              tetra3D.setNumRulings(25);
              tetra3D.drawTablesGivenMarginAndAlphaByRow(s, alpha);
            }
          }
        }
      } else if (cmd[0].equals("cma")) {
        // Draw a particular instance of multivariate tables
        // given some column marginals and alpha,
        // the generalized odds ratio
        if (cmd.length < 3) {
          logArea.append("syntax: cma [t alpha]" + newline);
        } else {
          if ((cmd.length == 3) & !colorPref | (cmd.length == 4) & colorPref) {
            ok = false;
            logArea.append("column marginal given alpha: t=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[1]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[1]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  t = d[0] / d[1];
                } catch (Exception x) {
                }
              } else t = Double.parseDouble(cmd[1]);

              logArea.append("" + t);
              ok = true;
            } catch (Exception x) {
              logArea.append(newline + "error: " + cmd[1] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            logArea.append(" alpha=");
            try {
              Matcher m1 = Pattern.compile("/").matcher(cmd[2]);
              if (m1.find()) {
                Matcher m2 = Pattern.compile("[\\d]+").matcher(cmd[2]);
                int i = 0;
                d = new double[2];
                while (m2.find() & i < 2) {
                  d[i++] = Double.parseDouble(m2.group());
                }
                try {
                  alpha = d[0] / d[1];
                } catch (Exception x) {
                }
              } else alpha = Double.parseDouble(cmd[2]);

              logArea.append(alpha + newline);
              ok = true;
            } catch (Exception x) {
              logArea.append("error: " + cmd[2] + " is not a number!" + newline);
              commandLine.setText("");
              ok = false;
            }
            // Same combined check as rma, with t in place of s.
            if (!ok | !(t > 0.0 & t < 1.0 & alpha > 0.0)) {
              logArea.append("error: t=" + t + " must be in (0,1)" + newline);
              logArea.append("   alpha=" + alpha + " must be in (0,Inf)" + newline);
              commandLine.setText("");
              ok = false;
            } else {
              if (!colorPref) setColor("r");
              tetra3D.setNumRulings(25);
              tetra3D.drawTablesGivenMarginAndAlphaByCol(t, alpha);
            }
          }
        }
      } else if (cmd[0].equals("re")) {
        logArea.append("restart" + newline);
        // "re" hands the reset of the view to Picture.restart.
        tetra3D.restart();
      } else if (cmd[0].equals("q")) {
        logArea.append("quitting..." + newline);
        // "q" ends the whole JVM, not just this window.
        System.exit(0);
      }

    }
  }

  /**
   * Overwrites grid cell and weights on the given constraints and returns the same object, so fill
   * and insets set earlier stay in effect.
   */
  private GridBagConstraints gbcSet(GridBagConstraints gbc, int x, int y, double wx, double wy) {
    gbc.gridx = x;
    gbc.gridy = y;
    gbc.weightx = wx;
    gbc.weighty = wy;
    return gbc;
  }

  /**
   * Gives other classes the shared log; returns null if no window has been built yet.
   */
  public static JTextArea getLogArea() {
    return logArea;
  }

  /**
   * Static reader of the current colour letter, which is null after the per-command reset until a
   * colour is chosen.
   */
  public static String getColor() {
    return color;
  }

  /**
   * An instance method that writes the static field, so every window and every reader of getColor
   * share one colour.
   */
  public void setColor(String color) {
    Tetrahedron3D.color = color;
  }

  /**
   * Builds the window; the constructor shows the frame itself, so nothing more is needed here.
   */
  public static void main(String[] args) {
    new Tetrahedron3D();
  }
}
