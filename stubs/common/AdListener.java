// Stand-in for the ads core listener an AdController is given (type only).
package common;

public interface AdListener {
}
