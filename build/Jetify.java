/*
 * Copies a jar entry by entry: each .class entry goes through ASM with a remapper that renames
 * types by the first matching prefix in NAMES, and every other entry is written unchanged. The
 * remapper keeps no state, so entries are handled one at a time in archive order, and main owns
 * both streams until they close.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Rewrites the classes of a library built on the old Android support library to the AndroidX names
 * (what Jetifier does in a Gradle build). The refresh layout and uCrop AARs served on Maven Central
 * still name android.support classes.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java in.jar out.jar
 */
public class Jetify {
    /**
     * Rows are tried in order and the first matching prefix wins, so a specific class must come
     * before a general prefix on the same path; android/support/v4/view/ViewPager sits above
     * android/support/v4/view/ so that it goes to androidx/viewpager/widget rather than
     * androidx/core/view.
     */
    private static final String[][] NAMES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v7/app/", "androidx/appcompat/app/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] n : NAMES) {
                    if (name.startsWith(n[0])) {
                        // Keeps whatever follows the prefix; for example,
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        return n[1] + name.substring(n[0].length());
                    }
                }
                // Any name that matches no row passes through as it is.
                return name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // Flags 0 means frames and max stack are not recomputed: the visited values
                    // are written back with remapped type names.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry carrying only the name, so the output's sizes and CRC are set for
                // the rewritten bytes rather than taken from the input entry, which would not
                // match a changed class.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
