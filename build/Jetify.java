// Rewrites the old support-library class names in one jar to their androidx names, for the
// SmartRefreshLayout 2.x jars, which still name them. Run by build/prepare-aars.sh with ASM.
import java.io.*;
import java.util.Map;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Each key of NAMES is a prefix of a slash-separated internal class name. Only that prefix is
 * replaced, so a class-name key also covers its nested classes.
 */
public class Jetify {
    static final Map<String, String> NAMES = Map.ofEntries(
            Map.entry("android/support/annotation/", "androidx/annotation/"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/v4/app/", "androidx/fragment/app/"),
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/view/", "androidx/core/view/"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"));

    /**
     * args[0] is the jar that is read and args[1] is the jar that is written. Both streams are
     * closed when the loop ends or throws.
     */
    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The longest matching key wins, because Map.ofEntries has no fixed iteration
                // order. android/support/v4/view/ViewPager$OnPageChangeListener matches both view
                // keys and becomes androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                // android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat, and a
                // name that matches no key is returned unchanged.
                String best = null;
                for (String prefix : NAMES.keySet()) {
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                        best = prefix;
                    }
                }
                return best == null ? name : NAMES.get(best) + name.substring(best.length());
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 copies max stack, max locals and frames from the reader instead of
                    // recomputing them, so no library class has to be loaded.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // The new entry carries only the name, so every entry is written with the stream's
                // default compression. Entries that are not classes keep their bytes unchanged.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
            }
        }
    }
}
