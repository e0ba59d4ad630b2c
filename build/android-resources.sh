#!/usr/bin/env bash
# Does for Maven what the Android build would: puts the AARs' classes on the class path, links the
# app's resources with the AARs' by Debian's aapt, writes the R classes, and tells Robolectric
# where the resource package is. Usage: android-resources.sh <target dir>
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p "$T/classes" "$T/test-classes/com/android/tools"
rm -rf "$T/aar" "$T/aar-res" "$GEN" && mkdir -p "$T/aar" "$T/aar-res" "$GEN"

RES_ARGS=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads less than aapt2: rewrite the forms it rejects.
    cp -r "$dir/res" "$T/aar-res/$name"
    # Folders for API 31 and up name framework resources that the API 29 framework-res lacks.
    rm -rf "$T/aar-res/$name"/*-v3[1-9]*
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#(<attr name="android:[^"]+") format="[^"]*"#\1#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$T/aar-res/$name" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    # Macros (aapt2 only) are put in place where they are used.
    macros=$(grep -rh '<macro name=' "$T/aar-res/$name" | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1([<" ])|\2\\1|g#' || true)
    if [ -n "$macros" ]; then
      grep -rl '@macro/' "$T/aar-res/$name" | xargs sed -i -E "$macros"
      find "$T/aar-res/$name" -name '*.xml' -exec sed -i '/<macro name=/d' {} +
    fi
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
done

# A duplicate attr inside one declare-styleable is an error for aapt v1.
for f in $(grep -rl '<declare-styleable' "$T/aar-res" || true); do
  awk '/<declare-styleable/{delete seen} /<attr name=/{match($0,/name="[^"]+"/); k=substr($0,RSTART,RLENGTH); if (k in seen && $0 ~ /\/>/) next; seen[k]=1} {print}' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
done

# Framework attributes newer than the API 29 framework-res, with their real ids.
X=$T/framework-extra
mkdir -p "$X/res/values"
cat > "$X/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$X/res/values/public.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/extra.apk"

aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" -J "$GEN" -F "$T/resources.ap_" \
  -I "$FRAMEWORK" -I "$X/extra.apk" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  --output-text-symbols "$T"

# Each library's R from the names in its R.txt, with the ids of the linked table.
declare -A LIB_RTXT
for dir in "$T"/aar/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $dir/R.txt"
done
for pkg in "${!LIB_RTXT[@]}"; do
  out=$GEN/${pkg//.//}
  mkdir -p "$out"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = ($1 == "int[]"); next }
    { k = $2 " " $3; if ((k in val) && !seen[k]++) names[$2] = names[$2] " " $3 }
    END {
      print "package " pkg ";\npublic final class R {"
      for (t in names) {
        print "  public static final class " t " {"
        n = split(names[t], ns, " ")
        for (i = 1; i <= n; i++) {
          k = t " " ns[i]
          print "    public static int" (arr[k] ? "[] " : " ") ns[i] " = " val[k] ";"
        }
        print "  }"
      }
      print "}"
    }' "$T/R.txt" ${LIB_RTXT[$pkg]} > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=lv.app1188.app.a1188
EOF
