#!/usr/bin/env bash
# Links src/main/res with the res/ of every AAR (Debian's aapt2, against Debian's framework-res.apk), writes R
# for the app, each library package and the packages whose files use a bare R, and points Robolectric at the
# linked resource APK through com/android/tools/test_config.properties on the test class path.
# Called by the build (pom.xml, generate-sources): resources.sh BASEDIR TARGETDIR
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/aapt
gen=$target/generated-sources/r
# packages of the app's own files that use a bare R (survey: unnamed and three view packages), and the
# R name the code imports from the pull-to-refresh list
own_packages="unnamed:tw.com.bramerel:tw.com.lorvinix.view.forumSecretBase:tw.com.lorvinix.view.companyProfileEdit:com.jcodecraeer.xrecyclerview"

# <macro> (material 1.9) is newer than Debian's aapt2: put each macro's value where it is referenced
inline_macros() {
  python3 - "$1" <<'PY'
import os, re, sys
files = [os.path.join(d, f) for d, _, fs in os.walk(sys.argv[1]) for f in fs if f.endswith('.xml')]
macro = re.compile(r'^\s*<macro name="([^"]+)">([^<]*)</macro>\s*\n', re.M)
values = {}
for f in files:
    values.update(macro.findall(open(f, encoding='utf-8').read()))
if values:
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = macro.sub('', text)
        while '@macro/' in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
PY
}

rm -rf "$out" "$gen"
mkdir -p "$out/lib" "$gen"
links=()
packages=$own_packages
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/lib/$name
  mkdir -p "$dir"
  unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages=$packages:$package
  if [ -d "$dir/res" ]; then
    # Debian's framework-res is API 29: leave out what the AARs give for API 30 and later, and android:lStar
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i '/<attr name="android:lStar"\/>/d' {} +
    inline_macros "$dir/res"
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links+=(-R "$dir.zip")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$out/app.zip"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --java "$gen" --auto-add-overlay \
  --extra-packages "$packages" "${links[@]}" -R "$out/app.zip" -o "$out/resources.ap_"

# core's compiled code reads R.styleable.ColorStateListItem_android_lStar (left out above): the same index
# as its own lStar, which it reads when android:lStar has no value
find "$gen" -name R.java -exec sed -i 's/^\( *\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' {} +

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=tw.com.fenrilor
PROPS
