/*
 * Checks the configuration upgrade plug-in against a temporary source tree that holds a config
 * folder with two files and a readme beside it. Before each test, setUp points the upgrade system
 * properties at that tree, because tests change those properties and they outlive the test. The
 * tests cover the product chosen by install type, the items and migrator environment built from
 * the source entries, and a full run that copies the files and reports progress. They also cover
 * the failures when the source or target folder can't be used.
 */
package oracle.ias.upgrade.config.ucm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import intradoc.apputilities.installer.MigrationEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.config.ConfigUpgradeItem;
import oracle.ias.upgrade.exception.UpgradeException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IdcConfigUpgradeTest
{
    /**
     * A fresh root folder for each test, removed afterwards, so no test sees another's files.
     */
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /**
     * Target intradoc folder root/cs, which setUp does not create, so the copy test also shows the
     * upgrade creating it.
     */
    protected File m_intradoc;

    @Before
    public void setUp() throws Exception
    {
        // Creates root/src/config, the two of them nested.
        File config = m_folder.newFolder("src", "config");
        Files.writeString(new File(config, "a.cfg").toPath(), "a");
        Files.writeString(new File(config, "b.cfg").toPath(), "b");
        // readme.txt sits beside config in src, so the source has two top-level entries: a folder
        // and a plain file.
        Files.writeString(new File(config.getParentFile(), "readme.txt").toPath(), "r");
        m_intradoc = new File(m_folder.getRoot(), "cs");
        // System properties are process-wide and tests overwrite them, so all four are reset here
        // before every test; 26 selects UCM.
        System.setProperty("upgrade.sourceInstallType", "26");
        // The source home is src, the parent of config, so its entries are config and readme.txt.
        System.setProperty("upgrade.sourceHome", config.getParent());
        System.setProperty("upgrade.destHome", m_folder.getRoot() + "/dst");
        System.setProperty("upgrade.intradocDir", m_intradoc.getPath());
    }

    /**
     * Builds a plug-in from the current properties and lists its items, as the driver does before
     * doUpgrade.
     */
    protected IdcConfigUpgrade created() throws UpgradeException
    {
        IdcConfigUpgrade upgrade = new IdcConfigUpgrade("test", "test");
        upgrade.createUpgradeItems();
        return upgrade;
    }

    @Test
    public void installTypePicksProduct()
    {
        assertEquals("UCM", new IdcConfigUpgrade("test", "test").m_upgradeType);
        System.setProperty("upgrade.sourceInstallType", "27");
        assertEquals("URM", new IdcConfigUpgrade("test", "test").m_upgradeType);
        System.setProperty("upgrade.sourceInstallType", "5");
        // An install type other than 26 or 27, here 5, makes the constructor itself throw.
        assertThrows(RuntimeException.class, () -> new IdcConfigUpgrade("test", "test"));
    }

    @Test
    public void itemsLineUpWithSourceEntries() throws Exception
    {
        IdcConfigUpgrade upgrade = created();
        List<ConfigUpgradeItem> items = upgrade.getUpgradeItems();
        // Items follow sorted entry names, so config/ comes before readme.txt.
        assertEquals(2, items.size());
        assertEquals("config/", items.get(0).m_spec);
        assertTrue(items.get(0).isDirectory());
        // Display paths are relative to the source home, and units count the files: 2 for config.
        assertEquals(Arrays.asList("config/a.cfg", "config/b.cfg"), items.get(0).getDisplayList());
        assertEquals(2, items.get(0).getProgressUnits());
        assertEquals("readme.txt", items.get(1).m_spec);
        assertFalse(items.get(1).isDirectory());
        MigrationEnvironment env = upgrade.m_upgrader.m_environment;
        assertEquals("cs", env.m_productName);
        // The UCM target home is destHome plus ucm/idc/, with a trailing slash.
        assertEquals(m_folder.getRoot() + "/dst/ucm/idc/", env.m_targetHomeDir);

        System.setProperty("upgrade.sourceInstallType", "27");
        // Type 27 names the product urm, where 26 gave cs.
        assertEquals("urm", created().m_upgrader.m_environment.m_productName);
        System.setProperty("upgrade.sourceHome", m_folder.getRoot() + "/missing");
        IdcConfigUpgrade failing = new IdcConfigUpgrade("test", "test");
        // A missing source home makes createUpgradeItems throw and leaves the item list null
        // rather than empty.
        assertThrows(UpgradeException.class, failing::createUpgradeItems);
        assertNull(failing.getUpgradeItems());
    }

    @Test
    public void upgradeCopiesFilesAndReportsProgress() throws Exception
    {
        IdcConfigUpgrade upgrade = created();
        UpgradeProgress progress = new UpgradeProgress();
        upgrade.doUpgrade(progress);
        assertEquals("b", Files.readString(new File(m_intradoc, "config/b.cfg").toPath()));
        assertEquals("r", Files.readString(new File(m_intradoc, "readme.txt").toPath()));
        // Three units: the two config files plus readme.txt; once every file is copied, current
        // equals total.
        assertEquals(3, progress.m_totalCount);
        assertEquals(3, progress.m_currentCount);
        assertEquals("Upgrade of cs finished", progress.m_statusLabel);
        // The plug-in drops its progress reference once the run ends.
        assertNull(upgrade.m_progress);

        // A plain file can't hold subfolders, so copying under it fails; the progress reference is
        // still cleared after the failure.
        System.setProperty("upgrade.intradocDir", m_folder.newFile("plain").getPath());
        IdcConfigUpgrade failing = created();
        assertThrows(UpgradeException.class, () -> failing.doUpgrade(new UpgradeProgress()));
        assertNull(failing.m_progress);
    }
}
