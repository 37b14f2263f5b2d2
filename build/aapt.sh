#!/usr/bin/env bash
# Prepares AARs for a plain-JVM (Robolectric) build and runs Debian's aapt (v1).
#  - unzips every AAR listed by dependency:build-classpath into target/aar/NNN-<artifactId-version>/
#  - extracts classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes)
#  - patches three aapt2-only constructs in the unpacked AAR resources (see below)
#  - aapt: R.java for the app package + (--extra-packages) every library package whose bytecode uses
#    its own R, into target/generated-sources/r; target/resources.ap_ (binary resources for Robolectric);
#    target/merged-assets (AAR assets + src/main/assets)
# Args: <basedir> <build dir (target)> <framework-res.apk>
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK=$3
AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
# Never generate an R for these: the app's own R comes from the manifest package, and the source tree
# has hand-written top-level R$xxx classes in the other packages.
SKIP_PKGS=" com.shengshiwp.kj com.lantarel.app com.qmuiteam.qmui.arch com.king.thread.nevercrash "
# Library packages whose R must exist even if the library's own bytecode never uses it
# (add here if app code refers to e.g. some.lib.R and javac says "package some.lib.R does not exist").
FORCE_PKGS=" ${AAPT_FORCE_R_PKGS:-} "

for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "aapt.sh: $tool not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "aapt.sh: missing $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }

xunzip() { # unzip that tolerates empty jars / nothing-to-extract
  local rc=0
  unzip -qq -o "$@" 2>/dev/null || rc=$?
  case $rc in 0|1|11) return 0;; *) echo "aapt.sh: unzip $* failed ($rc)" >&2; return $rc;; esac
}

read_list() { # colon-separated list file -> one path per line
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'
}

# Skip everything when the manifest, res, assets and the AAR list are unchanged since the last run.
STAMP="$TARGET/aapt.stamp"
sum=$( { cat "$TARGET/aars-main.txt" "$TARGET/aars-test.txt" 2>/dev/null
         find "$BASEDIR/src/main/res" "$BASEDIR/src/main/assets" "$BASEDIR/src/main/AndroidManifest.xml" "$0" -type f -exec md5sum {} + 2>/dev/null | sort || true; } | md5sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$sum" ] && [ -f "$TARGET/resources.ap_" ]; then
  echo "aapt.sh: resources unchanged"; exit 0
fi
rm -f "$STAMP"
rm -rf "$AAR_DIR"; mkdir -p "$AAR_DIR" "$TARGET/classes" "$TARGET/test-classes"
dirs=()
i=0
while IFS= read -r aar; do
  i=$((i+1))
  d="$AAR_DIR/$(printf '%03d' $i)-$(basename "$aar" .aar)"
  mkdir -p "$d"
  xunzip "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && xunzip "$d/classes.jar" -x 'META-INF/*' -d "$TARGET/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && xunzip "$j" -x 'META-INF/*' -d "$TARGET/classes"; done
  dirs+=("$d")
done < <(read_list "$TARGET/aars-main.txt")
while IFS= read -r aar; do
  d="$AAR_DIR/test-$(basename "$aar" .aar)"
  mkdir -p "$d"
  xunzip "$aar" classes.jar 'libs/*' -d "$d"
  [ -f "$d/classes.jar" ] && xunzip "$d/classes.jar" -x 'META-INF/*' -d "$TARGET/test-classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && xunzip "$j" -x 'META-INF/*' -d "$TARGET/test-classes"; done
done < <(read_list "$TARGET/aars-test.txt")

# aapt v1 cannot read three aapt2-era constructs found in AndroidX AAR resources; rewrite them:
#  1. <id name="x"/>                          -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#  2. <attr format="..." name="android:foo"/> -> <attr name="android:foo"/>  (constraintlayout 2.1: "already defined")
#  3. forward references "@id/x" (x declared later with @+id) in layout/xml files -> "@+id/x" (material 1.4)
for d in "${dirs[@]}"; do
  for f in "$d"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    if grep -q -E '<id |<attr format="[^"]*" name="android:|<attr name="android:[^"]*" format=' "$f"; then
      sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' "$f"
    fi
  done
  for f in "$d"/res/*/*.xml; do
    [ -f "$f" ] || continue
    case "$f" in */res/values*) continue;; esac
    grep -q '"@id/' "$f" && sed -i 's#"@id/#"@+id/#g' "$f"
  done
done

# merged assets: libraries (lowest priority first), then the app's own assets on top
ASSETS="$TARGET/merged-assets"
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for (( k=${#dirs[@]}-1; k>=0; k-- )); do
  [ -d "${dirs[$k]}/assets" ] && cp -a "${dirs[$k]}/assets/." "$ASSETS/"
done
[ -d "$BASEDIR/src/main/assets" ] && cp -a "$BASEDIR/src/main/assets/." "$ASSETS/"

res_args=(-S "$BASEDIR/src/main/res")
asset_args=(-A "$ASSETS")
pkgs=()
for d in "${dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ] || continue   # no R symbols -> code uses no R
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] || continue
  case "$SKIP_PKGS" in *" $pkg "*) echo "aapt.sh: not generating R for $pkg (reserved)"; continue;; esac
  # only libraries whose bytecode really uses their R class (each generated R holds ALL ~25k symbols)
  uses_r=0
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # (no grep -q: with pipefail its early exit would SIGPIPE unzip and read as "no match")
    n=$(unzip -p "$j" '*.class' 2>/dev/null | grep -a -c -F "${pkg//.//}/R\$" || true)
    [ "${n:-0}" -gt 0 ] && { uses_r=1; break; }
  done
  case "$FORCE_PKGS" in *" $pkg "*) uses_r=1;; esac
  [ $uses_r = 1 ] || continue
  case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
done

rm -rf "$GEN"; mkdir -p "$GEN"
extra=$(IFS=:; echo "${pkgs[*]-}")
cmd=(aapt package -f -m --auto-add-overlay
     -M "$BASEDIR/src/main/AndroidManifest.xml"
     "${res_args[@]}" "${asset_args[@]}"
     -I "$FRAMEWORK"
     -J "$GEN"
     -F "$TARGET/resources.ap_")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
echo "aapt.sh: ${#dirs[@]} AARs; R for com.shengshiwp.kj + ${#pkgs[@]} library packages"
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"; echo >> "$TARGET/aapt-command.txt"
"${cmd[@]}"
# R classes are compiled here, once per resource change, straight into target/classes (not a source root:
# 50 MB of R sources would slow every compile). Touching one source makes the incremental compiler rebuild
# the app against the new (inlined) ids.
find "$GEN" -name '*.java' > "$TARGET/r-sources.txt"
"${JAVA_HOME:-/usr}/bin/javac" -nowarn -encoding UTF-8 --release 17 -proc:none -d "$TARGET/classes" @"$TARGET/r-sources.txt"
touch "$BASEDIR/src/main/java/com/lantarel/app/AppApplication.java"
echo "$sum" > "$STAMP"
