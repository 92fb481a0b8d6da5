#!/bin/bash
# Build step of an Android module (called by exec-maven-plugin in generate-sources):
# unpacks the module's AARs (their classes into target/classes, test-only ones into
# target/test-classes), then links the module's resources with every AAR's resources in one
# aapt run, which writes R for the module's package and each library package, and the resource
# APK that Robolectric loads.
# Usage: android-res.sh TARGET MANIFEST FRAMEWORK_RES RES_DIRS(colon-separated) extra=PACKAGES flags=AAPT_FLAGS
set -euo pipefail
target=$1 manifest=$2 framework=$3 res_dirs=$4 extra=${5#extra=} flags=${6#flags=}

res_args=()
IFS=: read -ra own <<< "$res_dirs"
for dir in "${own[@]}"; do res_args+=(-S "$dir"); done

packages=$extra
mkdir -p "$target/classes" "$target/test-classes" "$target/aar"
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir=$target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    case $aar in
        "$target"/test-aars/*) classes=$target/test-classes ;;
        *) classes=$target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        packages=${packages:+$packages:}$package
    fi
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay $flags -M "$manifest" -I "$framework" \
    "${res_args[@]}" ${packages:+--extra-packages "$packages"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
