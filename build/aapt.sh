#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aars/main, target/aars/test): their classes go onto the
# class paths, their resources beside the app's; then Debian's aapt makes R and target/resources.ap_.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/aars/res" "$t/generated-sources/r"
res_args=()
packages=com.amap.api.navi:com.allen.library
for aar in "$t"/aars/main/*.aar "$t"/aars/test/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    case "$aar" in
        */main/*) dest="$t/classes" ;;
        *) [ -e "$t/aars/main/$name.aar" ] && continue; dest="$t/test-classes" ;;
    esac
    work="$t/aars/x/$name"
    mkdir -p "$work"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$work" 2>/dev/null || true
    for jar in "$work"/classes.jar "$work"/libs/*.jar; do
        [ -e "$jar" ] || continue
        unzip -q -o "$jar" -d "$dest"
    done
    if [ "$dest" = "$t/classes" ] && [ -d "$work/res" ]; then
        # aapt v1 knows neither <id name=".."/> nor format= on android: attributes in a styleable.
        find "$work/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        res_args+=(-S "$work/res")
        pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$work/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework_res" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_" -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$packages"
# src/main/java has its own com.example.rennorio.Manifest; the source copy wins.
rm -f "$t/generated-sources/r/com/example/rennorio/Manifest.java"
