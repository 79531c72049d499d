// Stand-in for the upgrade driver's plug-in base class; the target folders come from system properties.
package oracle.ias.upgrade.config;

import java.util.List;
import java.util.logging.Logger;

import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.exception.UpgradeException;

public abstract class ConfigUpgrade
{
    protected List<ConfigUpgradeItem> m_upgradeItems;

    public ConfigUpgrade(String upgradeName, String description)
    {
    }

    public List<ConfigUpgradeItem> getUpgradeItems()
    {
        return m_upgradeItems;
    }

    public Logger getLogger()
    {
        return Logger.getLogger(getClass().getName());
    }

    public String getDestIntradocDir()
    {
        return System.getProperty("upgrade.intradocDir");
    }

    public String getDomainRootDirectory()
    {
        return System.getProperty("upgrade.domainDir");
    }

    public abstract void createUpgradeItems() throws UpgradeException;

    public abstract void doUpgrade(UpgradeProgress upgradeProgress) throws UpgradeException;

    public abstract String[] getPostUpgradeText();
}
