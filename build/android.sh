#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven copied to <target>/aars: their classes go into
# <target>/classes, their resources are compiled by aapt together with src/main/res into
# <target>/resources.ap_, and R classes are generated into <target>/generated-sources/r.
# Robolectric finds the result through com/android/tools/test_config.properties.
set -euo pipefail
target=$(cd "$1" && pwd)
top=$(pwd)
aars="$target/aars"; out="$target/aar"; gen="$target/generated-sources/r"
framework=/usr/share/android-framework-res/framework-res.apk
stamp="$target/android.stamp"
mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes" "$target/test-classes/com/android/tools"

newest=$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$aars" build/android.sh -newer "$stamp" 2>/dev/null | head -1 || true)
if [ -f "$stamp" ] && [ -z "$newest" ] && [ -f "$target/resources.ap_" ]; then
  exit 0
fi

packages=()
resdirs=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt 10 cannot read a few newer forms: fix them in this copy only.
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g'
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e \
        's#(<declare-styleable\b.*?</declare-styleable>)#my $s=$1; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s=~s/<attr format="[^"]*"\s+(name="android:)/<attr $1/g; $s#gse'
      find "$dir/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g' \
        -e 's#android\.support\.v7\.widget\.Toolbar#androidx.appcompat.widget.Toolbar#g'
    fi
    # Libraries still built on the old support library get the AndroidX names.
    if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -ac 'android/support/')" != 0 ]; then
      java -cp "$target/tools/*" build/Jetify.java "$dir/classes.jar" "$dir/classes-jetified.jar"
      mv "$dir/classes-jetified.jar" "$dir/classes.jar"
    fi
  fi
  case "$name" in
    monitor-*|espresso-*) dest="$target/android-test-classes" ;;
    *) dest="$target/android-classes" ;;
  esac
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d "$dest"; fi
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$pkg" in
    androidx.vectordrawable|androidx.vectordrawable.animated|"") ;;
    *) [ -d "$dir/res" ] && packages+=("$pkg") ;;
  esac
done

# The libraries' classes join the compile and test class paths through the output folders.
mkdir -p "$target/android-classes" "$target/android-test-classes"
cp -r "$target/android-classes/." "$target/classes/"
cp -r "$target/android-test-classes/." "$target/test-classes/"

extra=$(IFS=:; echo "${packages[*]}:com.talnero.live")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$framework" -F "$target/resources.ap_" -J "$gen" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.star.live
PROPS
touch "$stamp"
