@echo off
pushd "%~dp0"
java -cp target\classes org.meltaro.pluto.Pluto %*
popd
