// Stand-in for the migrator's checked failure.
package intradoc.util;

public class IdcException extends Exception
{
    public IdcException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
