import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import javax.swing.JTextField;

import org.junit.Test;

public class FolderBrowserTest {

    // The destination is the folder in the field, or none when the field is cleared.
    @Test
    public void selectedFolderIsTheFieldsPath() {
        FolderBrowser browser = new FolderBrowser();
        browser.browseFile(new File(""));
        assertEquals(new File("").getAbsoluteFile(), browser.getSelectedFolder());

        JTextField field = (JTextField) browser.getJTextFieldPanel().getComponent(0);
        field.setText("/tmp/somewhere");
        assertEquals(new File("/tmp/somewhere"), browser.getSelectedFolder());
        field.setText("");
        assertNull(browser.getSelectedFolder());
    }
}
