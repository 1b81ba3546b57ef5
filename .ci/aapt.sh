#!/bin/sh
# Run by Maven's validate phase: unpacks each AAR that target/aar holds, puts its classes on the
# class path, links its resources and the app's with aapt, and compiles every R into target/classes.
set -e
cd target
mkdir -p classes r
res="-S ../src/main/res" packages=""
for aar in aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        # aapt 1 rejects the <id name="..."/> short form.
        find "$dir/res" -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
        res="$res -S $dir/res"
    fi
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -F app.ap_ -J r $res \
    --extra-packages "${packages#:}"
javac -nowarn -d classes $(find r -name R.java)
