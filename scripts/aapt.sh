#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (its classes onto the class path, its res/ for aapt), then has
# Debian's aapt make R for the app and every library package and link the resources Robolectric reads.
# The main AARs' classes go to target/aar-classes (the Kotlin compiler's extra class path) and
# target/classes; the test-only AARs' classes go to target/test-classes.
# Usage: aapt.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes" "$target/aar-classes" "$target/generated-sources/r" "$target/aar"
# AHBottomNavigation 2.2.0 is built against the support library: jetify it to AndroidX once,
# as an Android build does (scripts/Jetify.java over Android's jetifier, class path from jetifier.xml)
for aar in "$aars"/ahbottomnavigation-*.aar; do
    if [ ! -f "$aar.jetified" ] || [ "$aar" -nt "$aar.jetified" ]; then
        mvn -B -q -f "$base/scripts/jetifier.xml" dependency:build-classpath -Dmdep.outputFile="$target/jetifier.classpath"
        java -cp "$(cat "$target/jetifier.classpath")" "$base/scripts/Jetify.java" "$aar" "$aar.tmp"
        mv "$aar.tmp" "$aar" && touch "$aar.jetified"
    fi
done

res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$target/aar-classes"
            unzip -q -o "$dir/classes.jar" -d "$target/classes"
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

for aar in "$target"/test-aars/*.aar; do
    unzip -q -o "$aar" classes.jar -d "$target/aar/test" && unzip -q -o "$target/aar/test/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
