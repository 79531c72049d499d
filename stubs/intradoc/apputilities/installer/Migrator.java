// Stand-in for the migrator: one item per source entry, copied file by file under the target intradoc folder.
package intradoc.apputilities.installer;

import intradoc.util.IdcException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

public class Migrator
{
    public MigrationEnvironment m_environment;
    protected int m_unitsDone;
    protected int m_totalUnits;

    public Migrator(MigrationEnvironment environment)
    {
        m_environment = environment;
    }

    public void init(int operation, Object[] tokens) throws IdcException
    {
        File[] entries = new File(m_environment.m_sourceBinDir).listFiles();
        if (entries == null)
        {
            throw new IdcException("source is not a folder: " + m_environment.m_sourceBinDir, null);
        }
        Arrays.sort(entries);
        for (File entry : entries)
        {
            MigrateItem item = new MigrateItem();
            item.m_name = entry.getName();
            item.m_spec = entry.isDirectory() ? item.m_name + "/" : item.m_name;
            addFiles(entry, item.m_name, item.m_summaryList);
            item.m_progressUnits = item.m_summaryList.size();
            m_totalUnits += item.m_progressUnits;
            m_environment.m_items.add(item);
        }
    }

    protected static void addFiles(File file, String path, List<String> files)
    {
        File[] children = file.listFiles();
        if (children == null)
        {
            files.add(path);
            return;
        }
        Arrays.sort(children);
        for (File child : children)
        {
            addFiles(child, path + "/" + child.getName(), files);
        }
    }

    public void doNextMigrateItem() throws IdcException
    {
        MigrationEnvironment env = m_environment;
        MigrateItem item = env.m_items.get(env.m_currentItemIndex);
        try
        {
            for (String path : item.m_summaryList)
            {
                Path target = Paths.get(env.m_targetIntradocDir, path);
                Files.createDirectories(target.getParent());
                Files.copy(Paths.get(env.m_sourceBinDir, path), target, StandardCopyOption.REPLACE_EXISTING);
                env.m_reportProgress.reportProgress(0, item.m_name + ": " + path, ++m_unitsDone, m_totalUnits);
            }
        }
        catch (IOException ex)
        {
            throw new IdcException("unable to copy " + item.m_name, ex);
        }
        env.m_currentItemIndex++;
    }

    public void finishMigrate()
    {
        MigrationEnvironment env = m_environment;
        env.m_reportProgress.reportProgress(0, env.m_migrateType + " of " + env.m_productName + " finished",
                m_unitsDone, m_totalUnits);
    }
}
