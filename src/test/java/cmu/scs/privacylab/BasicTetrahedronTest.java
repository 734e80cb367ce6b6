/*
 * Runs BasicTetrahedron.main with System.out captured and checks the printed model text: four
 * vertex records, then six black edges. The stream is put back in finally, so if main fails later
 * output does not go into the buffer.
 */
package cmu.scs.privacylab;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class BasicTetrahedronTest {

    @Test
    public void mainPrintsFourVerticesThenSixEdges() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The PrintStream flushes itself, so the buffer holds everything once main returns.
        System.setOut(new PrintStream(buffer, true));
        try {
            BasicTetrahedron.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, and trim drops the last one, so the count does not depend on
        // the platform's separator.
        String[] records = buffer.toString().trim().split("\\R");
        assertEquals(10, records.length);
        assertEquals("v 0.0 0.0 0.0", records[0]);
        assertEquals("v 0.5 0.0 0.8660254037844386", records[3]);
        // Edges name vertices by 1-based position: the first is 1-2 and the last is 3-4.
        assertEquals("l 1 2 k", records[4]);
        assertEquals("l 3 4 k", records[9]);
    }
}
