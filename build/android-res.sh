#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after
# dependency:build-classpath wrote the path of every resolved AAR to target/aars.txt.
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes, where javac, kotlinc and surefire see them (Maven never puts an
#     AAR on a class path itself);
#  2. rewrites the few aapt2-only constructs in the AARs' res/ that AAPT1 rejects;
#  3. runs aapt (AAPT1) over the app's res + every AAR's res -> R.java for the app and
#     each library package (target/generated-sources/r) and target/resources.ap_,
#     the binary resources Robolectric loads.
set -euo pipefail
PKG="$1"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs the Debian packages aapt and android-framework-res" >&2; exit 1; }

list=$(tr ':' '\n' < target/aars.txt | grep . | sort || true)
if [ "$list" != "$(cat target/classes/.aars 2>/dev/null)" ]; then
  # first run or the AAR set changed: start over, so no stale class or resource survives
  rm -rf target/aar target/classes
  mkdir -p target/aar target/classes
  for f in $list; do
    d=target/aar/$(basename "$(dirname "$(dirname "$(dirname "$f")")")")_$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d target/classes; fi
    done
    [ -d "$d/res" ] || continue
    # AAPT1 vs. AAR res/:
    #  <attr name="android:x" format=".."/> in a declare-styleable = redefinition (constraintlayout)
    #  <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/> (lifecycle, savedstate)
    #  <dimen>30%</dimen>: aapt1 wants the fraction as <item type="dimen" format="fraction"> (material)
    #  @id/x before the @+id/x that defines it is unknown to aapt1 (material layouts): use @+id/x
    #  <macro> (aapt2 only, material >= 1.9): inline each @macro/x, drop the definitions
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/res/*/*.xml' ! -path '*/res/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" |
      sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$d/macros.tsv" || true
    if [ -s "$d/macros.tsv" ]; then
      grep -rlE '@macro/|<macro ' "$d/res" | while read -r x; do
        awk -F'\t' 'FNR==NR { m[$1] = $2; next }  /<macro name=/ { next }
          { while (match($0, /@macro\/[A-Za-z0-9_.]+/))
              $0 = substr($0, 1, RSTART - 1) m[substr($0, RSTART + 7, RLENGTH - 7)] substr($0, RSTART + RLENGTH)
            print }' "$d/macros.tsv" "$x" > "$x.tmp" && mv "$x.tmp" "$x"
      done
    fi
  done
  # two AARs shipping the same class = a version-alignment problem Maven cannot see
  dups=$(for j in target/aar/*/classes.jar target/aar/*/libs/*.jar; do
           if [ -f "$j" ]; then unzip -Z1 "$j"; fi; done | grep '\.class$' | sort | uniq -d | head -5 || true)
  [ -z "$dups" ] || echo "android-res.sh: WARNING: classes in more than one AAR: $dups" >&2
  echo "$list" > target/classes/.aars
fi

# API-29 framework-res lacks attrs that newer AAR styleables name (androidx.core >= 1.7:
# android:lStar). A tiny extra "android" package defines them with their real ids
# (android.R.attr.lStar = 0x01010647 since API 31), so R.styleable keeps every field.
mkdir -p target/fw-stub/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' \
  > target/fw-stub/AndroidManifest.xml
cat > target/fw-stub/res/values/attrs.xml <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M target/fw-stub/AndroidManifest.xml -S target/fw-stub/res -F target/fw-stub.apk

res=(-S src/main/res) pkgs=()
for d in $(find target/aar -mindepth 1 -maxdepth 1 -type d | sort); do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # a library with resources (non-empty R.txt) gets its own R class
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd: - || true)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)

# -S order = precedence (first wins): the app's res, then the AARs' (alphabetical).
# --max-res-version 30: skip res/*-v31+ dirs, which name API-31+ framework resources.
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --max-res-version 30 \
  -M src/main/AndroidManifest.xml -I "$FW" -I target/fw-stub.apk "${res[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J target/generated-sources/r -F target/resources.ap_ \
  2> >(grep -vE 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount|max res 30, skipping' >&2)
