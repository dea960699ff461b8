// Stand-in for androidx.work's input merger where later inputs replace earlier values (named only).
package androidx.work;

public class OverwritingInputMerger {
}
