// Stand-in for the migrator's path helpers.
package intradoc.common;

public class FileUtils
{
    public static String directorySlashes(String dir)
    {
        return dir.replace('\\', '/').replaceAll("/+$", "") + "/";
    }
}
