// Stand-in for the ads core callback an AdController is given (type only).
package common;

public interface AdCallback {
}
