# Unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes, links
# src/main/res and every AAR's res/ into target/app.apk, writes R for the app and for each library
# package into target/r, and tells Robolectric where the apk and the manifest are.
set -e
res="-S src/main/res" packages=""
mkdir -p target/classes target/r target/test-classes/com/android/tools
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  mkdir -p "$dir" && (cd "$dir" && jar xf "../${aar##*/}")
  (cd target/classes && jar xf "../../$dir/classes.jar")
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.apk \
  --extra-packages "${packages#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/target/app.apk" \
  > target/test-classes/com/android/tools/test_config.properties
