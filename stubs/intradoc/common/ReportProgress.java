// Stand-in for the migrator's progress callback.
package intradoc.common;

public interface ReportProgress
{
    void reportProgress(int progressType, String textMsg, float currentUnit, float totalUnits);
}
