/*
 * Builds a small jar in a temporary folder, extracts it with BondsInstaller.extractDirFromJar and
 * checks which entries arrive and where. A second call, aimed at a plain file, checks that a
 * failed extraction is reported as false.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BondsInstallerTest {

    /**
     * TemporaryFolder makes a fresh folder before the test and deletes it afterwards, so the jar
     * and the destinations never outlive the run.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    // The BondsDemo/ entries land under Bonds2-J2SE-Demo/, sub-folders kept; nothing else is copied.
    @Test
    public void extractDirFromJarInstallsThePackage() throws Exception {
        File jar = temp.newFile("package.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        String[] names = {"Images/", "Images/finale.jpg", "BondsDemo/", "BondsDemo/README.TXT",
                "BondsDemo/Deployment/", "BondsDemo/Deployment/finance.jar"};
        for (int i = 0; i < names.length; i++) {
            out.putNextEntry(new JarEntry(names[i]));
            // Folder entries get no bytes. Each file entry holds its own entry name as content, so
            // reading a file back shows which entry it came from.
            out.write(names[i].endsWith("/") ? new byte[0] : names[i].getBytes("UTF-8"));
        }
        // Closing completes the archive, and that has to happen before the extraction reads it.
        out.close();
        File destination = temp.newFolder("dest");

        assertTrue(BondsInstaller.extractDirFromJar(jar.getPath(), BondsInstaller.packsDirName,
                BondsInstaller.destinationDirName, destination));

        File installed = new File(destination, "Bonds2-J2SE-Demo");
        assertEquals("BondsDemo/README.TXT",
                new String(Files.readAllBytes(new File(installed, "README.TXT").toPath()), "UTF-8"));
        assertEquals("BondsDemo/Deployment/finance.jar",
                new String(Files.readAllBytes(new File(installed, "Deployment/finance.jar").toPath()), "UTF-8"));
        // Images/ lies outside the package folder, so it must appear neither at the top of the
        // destination nor flattened into the installed folder.
        assertFalse(new File(destination, "Images").exists());
        assertFalse(new File(installed, "finale.jpg").exists());

        // A destination that cannot hold the files, here a plain file, is reported as a failure.
        assertFalse(BondsInstaller.extractDirFromJar(jar.getPath(), BondsInstaller.packsDirName,
                BondsInstaller.destinationDirName, temp.newFile("not-a-folder")));
    }
}
