// Stand-in for the upgrade driver's checked failure.
package oracle.ias.upgrade.exception;

public class UpgradeException extends Exception
{
    public UpgradeException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
