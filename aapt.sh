#!/usr/bin/env bash
# Run by Maven before compiling: unpacks each AAR and puts its classes on the class path, then Debian's
# aapt makes R for the app and every library package, and the resource apk Robolectric loads.
set -e
out=$1
aars=$out/aars
res=()
pkgs=()
for aar in "$aars"/*.aar; do
    d=${aar%.aar}
    [ -d "$d" ] || unzip -qo "$aar" -d "$d"
    # aapt is older than the AARs and refuses <id name="x"/>.
    [ -f "$d/res/values/values.xml" ] && sed -i 's#<id name="\([^"]*\)"/>#<item name="\1" type="id"/>#g' "$d/res/values/values.xml"
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m -J "$out/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -F "$out/resources.ap_"
