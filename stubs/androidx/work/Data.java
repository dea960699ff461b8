// Stand-in for androidx.work's worker input data (held by a work spec only).
package androidx.work;

public class Data {
}
