/*
 * Starts the application once, finds its window by title, and drives it on the Swing event thread:
 * commands typed into the command line, mouse events on the Picture, the help menu and the clear
 * button. Results are read from the log area and from the Picture's model after it has been
 * painted. All tests share one window and its state, so tests that count lines reset the drawing
 * with "re" first. The drag test expects the turn to survive "re".
 */
package cmu.scs.privacylab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the jobs through the started window, as a user does. */
public class Tetrahedron3DTest {

    /**
     * Set once in start and shared by every test.
     */
    static JFrame frame;
    static Picture pic;
    static JTextField commandLine;
    static JTextArea log;

    @BeforeClass
    public static void start() {
        Tetrahedron3D.main(new String[0]);
        for (Frame f : Frame.getFrames()) {
            // The title must match exactly, spaces included; if no frame matches, frame stays null
            // and the find calls below fail.
            if (f.getTitle().equals(" TetraHedron 3D ")) frame = (JFrame) f;
        }
        pic = find(frame, Picture.class);
        commandLine = find(frame, JTextField.class);
        log = Tetrahedron3D.getLogArea();
    }

    /**
     * Depth-first search that returns the first component of the type, so a later component of the
     * same type is never found.
     */
    static <T> T find(Container c, Class<T> type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) return type.cast(k);
            if (k instanceof Container) {
                T t = find((Container) k, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    // types a command into the command line and presses enter
    static void type(String command) throws Exception {
        // invokeAndWait returns only after the action listeners have run on the event thread, so
        // the log is already updated; painting can come later, which is why painted() polls.
        SwingUtilities.invokeAndWait(() -> {
            commandLine.setText(command);
            // postActionEvent fires the field's action listeners the way Enter does.
            commandLine.postActionEvent();
        });
    }

    // the model once it has been painted
    static Model3D painted() throws Exception {
        // Polls at most 200 times at 25 ms, about 5 seconds, until both Picture's painted flag and
        // the model's transformed flag are true, so tvert matches the current mat.
        for (int i = 0; i < 200 && !(pic.painted && pic.md.transformed); i++) Thread.sleep(25);
        // If time runs out the test fails instead of reading stale screen points.
        assertTrue(pic.painted && pic.md.transformed);
        return pic.md;
    }

    // screen points of the tetrahedron's four vertices
    static List<String> corners() throws Exception {
        List<String> c = new ArrayList<String>();
        for (int i = 0; i < 4; i++) {
            // The first four vertices are the tetrahedron's, and they are compared as whole pixels
            // after int truncation.
            Point3D p = painted().tvert.get(i);
            c.add((int) p.x + "," + (int) p.y);
        }
        return c;
    }

    @Test
    public void startsWithTheTetrahedronWholeAndCentred() throws Exception {
        assertEquals(1050, frame.getWidth());
        assertEquals(750, frame.getHeight());
        // After "re" the model holds only the tetrahedron: 4 vertices and 6 black edges.
        type("re");
        Model3D md = painted();
        assertEquals(4, md.vertices.size());
        assertEquals(6, md.lines.size());
        for (Line3D l : md.lines) assertEquals("k", l.type);
        for (Point3D p : md.tvert) {
            assertTrue(p.x > 0 && p.x < pic.getWidth() && p.y > 0 && p.y < pic.getHeight());
        }
        // the middle of the box lands on the middle of the canvas, and stays there after a command
        Point3D mid = md.mat.transform(new Point3D(Math.sqrt(3.0) / 4, 0, Math.sqrt(3.0) / 4));
        assertEquals(pic.getWidth() / 2, mid.x, 1e-3);
        assertEquals(pic.getHeight() / 2, mid.y, 1e-3);
        // Adding the row-marginal lines must not move or rescale the view, so the corners must
        // stay on the same pixels.
        List<String> before = corners();
        type("rm 0.3");
        assertEquals(before, corners());
    }

    @Test
    public void dragTurnsThePictureAndTheTurnIsKept() throws Exception {
        List<String> before = corners();
        SwingUtilities.invokeAndWait(() -> {
            long now = System.currentTimeMillis();
            // The press at (200,200) and the drag to (240,180) with button 1 are delivered to the
            // Picture on the event thread.
            pic.dispatchEvent(new MouseEvent(pic, MouseEvent.MOUSE_PRESSED, now, 0, 200, 200, 1, false));
            pic.dispatchEvent(new MouseEvent(pic, MouseEvent.MOUSE_DRAGGED, now, InputEvent.BUTTON1_DOWN_MASK,
                    240, 180, 0, false));
        });
        List<String> turned = corners();
        // The drag must move the corners, and "re" must then leave them where the drag put them.
        assertNotEquals(before, turned);
        type("re");
        assertEquals(turned, corners());
    }

    @Test
    public void helpMenuAndClear() throws Exception {
        JComboBox<?> menu = find(frame, JComboBox.class);
        // Selecting an item fires the combo box's listener, which replaces the log text, as
        // startsWith shows.
        SwingUtilities.invokeAndWait(() -> menu.setSelectedItem("quick syntax overview"));
        assertTrue(log.getText().startsWith("syntax:"));
        assertTrue(log.getText().contains(" cma  [t alpha]"));
        SwingUtilities.invokeAndWait(() -> menu.setSelectedItem("intro"));
        assertTrue(log.getText().startsWith("Welcome to the Interactive Tetrahedron!"));
        // getUsage is called directly here, not through the menu.
        assertTrue(HelpInfo.getUsage("2x2 table").toString().contains("n(1,1), n(1,2), n(2,1), and n(2,2)"));
        // The first JButton found is the one expected to clear the log.
        SwingUtilities.invokeAndWait(() -> find(frame, JButton.class).doClick());
        assertEquals("", log.getText());
    }

    // each command adds its lines in its default colour, or in the colour tag given last
    @Test
    public void commandsDrawInTheirColours() throws Exception {
        // Each job lists the command, its default colour tag, the number of lines it adds, and the
        // log line it should write.
        String[][] jobs = {
            {"t 1 2.3 .4 5/6", "k", "4", "2x2 table: 1.0 2.3 0.4 0.8333333333333334"},
            {"i", "b", "50", "surface of independence"},
            {"a 2", "b", "50", "surface of association: alpha=2.0"},
            {"ar 1/2", "b", "50", "assoc. preserves row margins: alpha=0.5"},
            {"ac 3", "b", "50", "association, preserves column margins: alpha=3.0"},
            {"rm 0.3", "r", "220", "row marginal: s=0.3"},
            {"cm .6", "r", "220", "column marginal: t=0.6"},
            {"rma 0.5 2", "r", "25", "row marginal given alpha: s=0.5 alpha=2.0"},
            {"cma 1/4 3", "r", "25", "column marginal given alpha: t=0.25 alpha=3.0"},
            {"rc 1 2 3 4", "r", "10", "row conditional: 1.0 2.0 3.0 4.0"},
            {"cc 1 2 3 4", "r", "10", "column conditional: 1.0 2.0 3.0 4.0"},
        };
        for (String[] job : jobs) {
            // Each job runs twice, once as written and once with " g" appended, which must
            // override the colour.
            for (String tag : new String[] {"", " g"}) {
                type("re");
                type(job[0] + tag);
                // The command line is emptied after each command.
                assertEquals("", commandLine.getText());
                assertTrue(job[0], log.getText().endsWith(job[0] + tag + Tetrahedron3D.newline
                        + job[3] + Tetrahedron3D.newline));
                Model3D md = painted();
                // The 6 tetrahedron edges come first, so lines.get(6) is the first line the job
                // added.
                assertEquals(job[0], 6 + Integer.parseInt(job[2]), md.lines.size());
                String colour = tag.isEmpty() ? job[1] : "g";
                assertEquals(job[0], colour, md.lines.get(6).type);
                // Faces, where a job adds any, must carry the same colour as its lines.
                for (Face3D f : md.faces) assertEquals(colour, f.type);
            }
        }
        // A final "re" must take away every added line and face.
        type("re");
        assertEquals(6, painted().lines.size());
        assertEquals(0, pic.md.faces.size());
    }

    // the mistakes that the code checks log their message and draw nothing
    @Test
    public void mistakesLogTheirMessageAndDrawNothing() throws Exception {
        String nl = Tetrahedron3D.newline;
        // Each pair is a command and the log tail it must produce; "t 1 x 3 4" shows that the 1 is
        // logged before the parse stops at x.
        String[][] mistakes = {
            {"t 1 2 3", "syntax: t [n11 n12 n21 n22]" + nl},
            {"a", "syntax: a [alpha]" + nl},
            {"rma 0.5", "syntax: rma [s alpha]" + nl},
            {"cc 1 2", "syntax: cc [n11 n12 n21 n22]" + nl},
            {"t 1 x 3 4", "2x2 table: 1.0" + nl + "error: x is not a number!" + nl},
            {"ar y", "error: y is not a number!" + nl},
            {"rm 1", "error: s=1.0 must be in (0,1)" + nl},
            {"cm 0", "error: t=0.0 must be in (0,1)" + nl},
            {"rma 0.5 0", "error: s=0.5 must be in (0,1)" + nl + "   alpha=0.0 must be in (0,Inf)" + nl},
            {"cma 1/2 -1 b", "error: t=0.5 must be in (0,1)" + nl + "   alpha=-1.0 must be in (0,Inf)" + nl},
        };
        // Reset once; each mistake must then leave only the 6 edges.
        type("re");
        for (String[] m : mistakes) {
            type(m[0]);
            assertTrue(m[0], log.getText().endsWith(m[1]));
            // The count is read directly without waiting for a paint, since nothing new is
            // expected to be drawn.
            assertEquals(m[0], 6, pic.md.lines.size());
        }
    }
}
