#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): unpacks the AARs that Maven copied, then compiles src/main/res and the
# AARs' res/ with Debian's aapt into resources.ap_ and the libraries' R classes, each app resource keeping the id that
# the committed com/synevex/guangchun/R.java gives it. Usage: android-res.sh BUILD_DIR
set -euo pipefail
B=$1
P=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=$P/src/main/java/com/synevex/guangchun/R.java
mkdir -p "$B/classes" "$B/test-classes" "$B/aar" "$B/generated-sources/r" "$B/assets"

# 1. AARs: classes.jar and libs/*.jar into the class folders (test-only AARs into test-classes), res/ kept for aapt
unpack() { # aar, classes folder
  local n d
  n=$(basename "$1" .aar); d=$B/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 'module-info.class'
      [ -f "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; } # Kotlin's top-level functions
    done
    if [ -d "$d/res" ]; then # aapt 1 quirks
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    fi
    touch "$d/.done"
  fi
}
for a in "$B"/aars/main/*.aar; do unpack "$a" "$B/classes"; done
for a in "$B"/aars/all/*.aar; do [ -f "$B/aars/main/$(basename "$a")" ] || unpack "$a" "$B/test-classes"; done

# 2. resources
MAN=$P/src/main/AndroidManifest.xml
[ -f "$MAN" ] || { MAN=$B/AndroidManifest.xml; echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="com.synevex.guangchun"/>' > "$MAN"; }
mkdir -p "$P/src/main/res"
RES=()
PKGS=()
for a in "$B"/aars/main/*.aar; do
  d=$B/aar/$(basename "$a" .aar)
  case $d in # the support library's resources stand in androidx under the same names: its R classes take those
    */support-*|*/recyclerview-v7-*) ;;
    *) [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res") ;;
  esac
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
GEN=$B/res-gen/values
mkdir -p "$GEN"
# every id R.java names or a layout refers to, so that forward @id references resolve and each id can be pinned
python3 - "$APP_R" "$GEN/ids.xml" "$P/src/main/res" "$B/aar" <<'EOF'
import glob, re, sys
src = open(sys.argv[1]).read()
block = re.search(r'class id \{(.*?)\n    \}', src, re.S).group(1)
ids = set(re.findall(r'int (\w+) =', block))
for d in sys.argv[3:]:
    for f in glob.glob(d + '/**/layout*/*.xml', recursive=True):
        ids.update(re.findall(r'"@id/(\w+)"', open(f, encoding='utf-8').read()))
ids = sorted(ids)
open(sys.argv[2], 'w').write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in ids) + '</resources>\n')
EOF
rm -f "$GEN/public.xml"
aapt_run() { # extra args
  aapt package -f -m --auto-add-overlay --non-constant-id -M "$MAN" -S "$P/src/main/res" -S "$B/res-gen" "${RES[@]}" \
    --extra-packages "$EXTRA" -I "$FW" -F "$B/resources.ap_" -J "$B/generated-sources/r" "$@"
}
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt_run
# public.xml: the resources that exist, with R.java's ids (aapt 1 can't pin attrs: they keep aapt's)
aapt dump resources "$B/resources.ap_" > "$B/res-dump.txt"
python3 - "$APP_R" "$B/res-dump.txt" "$GEN/public.xml" <<'EOF'
import re, sys
src, dump, out = open(sys.argv[1]).read(), open(sys.argv[2]).read(), sys.argv[3]
have = {}
for t, n in re.findall(r'resource 0x7f\w+ com\.synevex\.guangchun:(\w+)/([\w.]+):', dump):
    have[(t, n.replace('.', '_'))] = n
lines = []
for t, body in re.findall(r'class (\w+) \{(.*?)\n    \}', src, re.S):
    if t in ('attr', 'styleable'):
        continue
    for n, v in re.findall(r'int (\w+) = (\d+);', body):
        if (t, n) in have:
            lines.append('<public type="%s" name="%s" id="0x%08x"/>' % (t, have[(t, n)], int(v)))
open(out, 'w').write('<resources>\n' + '\n'.join(lines) + '\n</resources>\n')
EOF
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt_run
rm -f "$B/generated-sources/r/com/synevex/guangchun/R.java" # the committed R.java stays

# 3. Robolectric reads the built resources
mkdir -p "$B/test-classes/com/android/tools"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAN
android_resource_apk=$B/resources.ap_
android_merged_assets=$B/assets
android_custom_package=com.synevex.guangchun
EOF
