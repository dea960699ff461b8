// Stand-in for the GMA ad request that a signal query or an ad load is made for.
package request;

public class AdRequest {
}
