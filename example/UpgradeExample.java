// Does the upgrade driver's part: creates the plug-in, lists its items, runs them.
import java.util.Arrays;

import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.config.ConfigUpgradeItem;
import oracle.ias.upgrade.config.ucm.IdcConfigUpgrade;

public class UpgradeExample
{
    public static void main(String[] args) throws Exception
    {
        // The install type and the source and destination homes come from upgrade.* system
        // properties, so those must be set first; an install type of 5, for one, makes this
        // constructor throw.
        IdcConfigUpgrade upgrade = new IdcConfigUpgrade("IdcConfigUpgrade", "configuration upgrade");
        // Items must be built before listing or upgrading; until this call succeeds,
        // getUpgradeItems returns null.
        upgrade.createUpgradeItems();
        for (ConfigUpgradeItem item : upgrade.getUpgradeItems())
        {
            // A folder's spec ends in a slash, and its units count the files it holds.
            System.out.println(item.m_spec + " directory=" + item.isDirectory() + " units="
                    + item.getProgressUnits() + " files=" + item.getDisplayList());
        }
        // Copies every item's files under the intradoc folder and prints a status line per step.
        upgrade.doUpgrade(new UpgradeProgress());
        System.out.println("post-upgrade text: " + Arrays.toString(upgrade.getPostUpgradeText()));
    }
}
