/*
 * Adapts the content-server Migrator to the ConfigUpgrade plugin contract. createUpgradeItems
 * builds the migrator, fills its MigrationEnvironment with the product name, database type and
 * source and target directories, initializes it, then wraps each resulting MigrateItem for the
 * upgrade driver. doUpgrade depends on that earlier call because it reuses m_upgrader, stepping
 * items while the environment's index is below the count and then finishing. Because the
 * environment's reporter is this object, migrator progress arrives in reportProgress, which
 * forwards it to the driver only while doUpgrade runs.
 */
package oracle.ias.upgrade.config.ucm;

import intradoc.apputilities.installer.MigrateItem;
import intradoc.apputilities.installer.MigrateUtils;
import intradoc.apputilities.installer.MigrationEnvironment;
import intradoc.apputilities.installer.Migrator;
import intradoc.common.FileUtils;
import intradoc.common.ReportProgress;
import intradoc.common.SystemUtils;
import intradoc.util.IdcException;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.upgrade.Environment;
import oracle.ias.upgrade.HomeManager;
import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.config.ConfigUpgrade;
import oracle.ias.upgrade.config.ConfigUpgradeItem;
import oracle.ias.upgrade.exception.UpgradeException;

/**
 * wrapper class for cs/urm Migrator
 */
public class IdcConfigUpgrade extends ConfigUpgrade
       implements ReportProgress
{

    /**
     * Fixed once in the constructor from the source install type and prefixed to every message
     * written through log.
     */
    public final String m_upgradeType; //"UCM" or "URM"

    protected Logger m_logger;

    protected Migrator m_upgrader;

    // this is set at the start of doUpgrade(UpgradeProgress)
    // and cleared right after.
    protected UpgradeProgress m_progress;

    public IdcConfigUpgrade(String upgradeName, String description)
    {
        super(upgradeName, description);

        // Only types 26 and 27 are accepted; any other value aborts construction with a
        // RuntimeException.
        int installType = HomeManager.getSourceInstallType();
        if (installType == 26)
        {
            m_upgradeType = "UCM";
        }
        else if (installType == 27)
        {
            m_upgradeType = "URM";
        }
        else
        {
            throw new RuntimeException("unknown install type " + Integer.toString(installType));
        }
        // Must follow the assignment of m_upgradeType, since log prefixes every message with it.
        m_logger = getLogger();
        log(ODLLevel.NOTIFICATION, "plugin created: IdcConfigUpgrade(",upgradeName,",",description,")");

        // This is a global flag, and it also makes reportProgress write each progress line to the
        // logger.
        SystemUtils.m_verbose = true;
    }

    /**
     * print message to log; a Throwable argument is passed to the logger
     * as the thrown value instead of being appended to the message
     */
    protected void log(Level level, Object ... message)
    {
        Throwable t = null;
        StringBuilder sb = new StringBuilder(m_upgradeType);
        sb.append(' ');
        for (Object o : message)
        {
            // For example, log(level, "a", null, ex) on a URM install gives the message "URM
            // a(null)" with ex as the thrown value; if several Throwables are passed, only the
            // last is kept.
            if (o == null)
            {
                sb.append("(null)");
            }
            else
            {
                if (o instanceof Throwable)
                {
                    t = (Throwable) o;
                }
                else
                {
                    sb.append(o);
                }
            }
        }
        m_logger.log(level, sb.toString(), t);
    }

    @Override
    public void createUpgradeItems() throws UpgradeException
    {
        // set to null until the real items are known
        m_upgradeItems = null;

        m_upgrader = MigrateUtils.createMigrator();
        MigrationEnvironment env = m_upgrader.m_environment;

        // Routes the migrator's progress reports back into reportProgress on this object.
        env.m_reportProgress = this;

        env.m_migrateType = "Upgrade";
        // "URM" selects the product "urm"; "UCM" selects "cs".
        env.m_productName = (m_upgradeType.equals("URM")) ? "urm":"cs";

        // environment supplies the dbType
        Environment upgradeEnv = Environment.getEnvironment();
        env.m_dbType = upgradeEnv.getTargetType();
        upgradeEnv.getCommandType();

        env.m_sourceBinDir = HomeManager.getSourceHomePath();
        log(ODLLevel.NOTIFICATION, "source BinDir = ", env.m_sourceBinDir);

        env.m_targetIntradocDir = getDestIntradocDir();
        log(ODLLevel.NOTIFICATION, "target IntradocDir = ", env.m_targetIntradocDir);

        env.m_targetDomainDir = getDomainRootDirectory();
        log(ODLLevel.NOTIFICATION, "target domain dir = ", env.m_targetDomainDir);

        String dstHome = HomeManager.getDestHomePath();
        log(ODLLevel.NOTIFICATION, "target ECM_HOME = ", dstHome);
        // The migrator's home is the ucm/idc/ directory under the destination home.
        env.m_targetHomeDir = FileUtils.directorySlashes(dstHome) + "ucm/idc/";
        log(ODLLevel.NOTIFICATION, "target home = ", env.m_targetHomeDir);

        try
        {
            // we pass an empty tokenString array
            int initOperation = 2439;
            // Must run before env.m_items is read below, since the item list is taken from the
            // environment after init.
            m_upgrader.init(initOperation, new Object[0]);

            List<MigrateItem> migrateItems = env.m_items;
            int numItems = migrateItems.size();
            List<ConfigUpgradeItem> upgradeItems = new ArrayList<ConfigUpgradeItem>(numItems);
            for(int i=0; i<numItems; ++i)
            {
                MigrateItem migrateItem = migrateItems.get(i);
                // One wrapper per migrate item, kept in the migrator's order.
                IdcConfigUpgradeItemWrapper wrapper = new IdcConfigUpgradeItemWrapper(migrateItem);
                upgradeItems.add(wrapper);
            }
            // allow upgrade driver to know the true items
            m_upgradeItems = upgradeItems;
        }
        catch (IdcException ex)
        {
            // On failure m_upgradeItems stays null and the error reaches the driver as an
            // UpgradeException.
            log(ODLLevel.ERROR, "Unable to create upgrade items", ex);
            throw new UpgradeException("Unable to create upgrade items", ex);
        }
    }

    @Override
    public void doUpgrade(UpgradeProgress upgradeProgress) throws UpgradeException
    {
        // Requires createUpgradeItems to have run first; otherwise m_upgrader is null.
        final Migrator upgrader = m_upgrader;
        MigrationEnvironment env = upgrader.m_environment;

        // Lets reportProgress forward updates to the driver during this run.
        m_progress = upgradeProgress;

        try
        {
            final int numItems = env.m_items.size();
            // The count is read once before the loop, which relies on each doNextMigrateItem call
            // advancing env.m_currentItemIndex.
            while (env.m_currentItemIndex < numItems)
            {
                upgrader.doNextMigrateItem();
            }
            // An IdcException from any item skips this finishing step.
            upgrader.finishMigrate();
        }
        catch(IdcException ex)
        {
            log(ODLLevel.ERROR, "csMigrateFailedInit", ex);
            throw new UpgradeException("csMigrateFailedInit", ex);
        }
        finally
        {
            // Cleared even on failure, so later reports only reach the log.
            m_progress = null;
        }
    }

    @Override
    public String[] getPostUpgradeText()
    {
        // No post-upgrade text is offered.
        return null;
    }

    /**
     * implement ReportProgress interface
     */
    @Override
    public void reportProgress(int progressType, String textMsg, float currentUnit, float totalUnits)
    {
        if (m_progress != null)
        {
            // Float units are truncated to int, so 2.7 of 10.0 shows as 2 of 10.
            m_progress.setTotalConfigCount((int) totalUnits);
            m_progress.setCurrentCount((int) currentUnit);
            m_progress.setCurrentStatusLabel(textMsg);
        }

        // Since the constructor turns verbose on, each report is also logged at CONFIG level.
        if (SystemUtils.m_verbose)
        {
            String msg = MigrateUtils.createProgressString(textMsg, currentUnit, totalUnits);
            m_logger.log(ODLLevel.CONFIG, msg);
        }
    }
}
